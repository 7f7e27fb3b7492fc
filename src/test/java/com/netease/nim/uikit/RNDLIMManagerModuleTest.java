package com.netease.nim.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.hzecool.EcoolIMCache;
import com.netease.nim.uikit.hzecool.session.SessionHelper;
import com.netease.nim.uikit.impl.custommessage.attachment.CustomAttachment;
import com.netease.nim.uikit.impl.custommessage.attachment.CustomNotificationAttachment;
import com.netease.nim.uikit.impl.custommessage.attachment.GoodsAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zalnenia.host.DeepMap;
import com.zalnenia.host.JsSide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RNDLIMManagerModuleTest {
    final JsSide js = new JsSide(RuntimeEnvironment.getApplication());
    final Activity activity = Robolectric.setupActivity(Activity.class);
    RNDLIMManagerModule module;

    @Before
    public void setUp() {
        js.onHostResume(activity);
        module = (RNDLIMManagerModule) new RNDLIMManagerPackage().createNativeModules(js).get(0);
        module.registerWithAppID("appKey", "cer");
    }

    TeamMessageActivity startedChat() {
        return Robolectric.buildActivity(TeamMessageActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    static List<IMMessage> messages(String sessionId) {
        return NIMClient.getService(MsgService.class).queryMessageList(sessionId);
    }

    int unread() {
        List<Object> counts = new ArrayList<>();
        module.fetchAllUnreadCount(args -> counts.add(args[0]));
        return (Integer) counts.get(0);
    }

    @Test
    public void setupConfigTitlesTheChatAndSetsTheImageBase() {
        module.setupConfig(DeepMap.of("sessionTitle", "客服", "imageBaseUrl", "http://img"));
        assertEquals("http://img/v2/content.do?id=7&thumbFlag=1&thumbType=h120", RNUtils.createEcoolDocImg("7"));
        module.showChatScreenWithSession("t1", null, false);
        assertEquals("客服", startedChat().getTitle());
        module.setupConfig(DeepMap.of());
        assertEquals("", RNUtils.createEcoolDocImg("7"));
    }

    @Test
    public void deliveredGoodsJsonComesBackAsGoodsAttachment() {
        NimServer.deliver("t1", "buyer", "", "{\"type\":1,\"data\":{\"desc\":\"鞋\"}}");
        CustomAttachment goods = (CustomAttachment) messages("t1").get(0).getAttachment();
        assertTrue(goods instanceof GoodsAttachment);
        assertEquals("鞋", goods.get("desc"));
    }

    @Test
    public void loginCallsBackTheSdkCodeAndLogoutLogsOut() {
        List<Object> codes = new ArrayList<>();
        module.login("seller", "token", args -> codes.add(args[0]));
        module.autoLogin(DeepMap.of("account", "seller", "token", ""), args -> codes.add(args[0]));
        assertEquals(Arrays.asList(200, 302), codes);
        module.logout();
        assertNull(NIMClient.getService(AuthService.class).getAccount());
    }

    @Test
    public void showChatScreenOpensTheTeamWithTheSourceAsTip() {
        module.showChatScreenWithSession("t1", DeepMap.of("type", 1, "data", DeepMap.of("desc", "鞋", "price", "9")), true);
        TeamMessageActivity chat = startedChat();
        ViewGroup view = (ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("t1", chat.getIntent().getStringExtra("account"));
        assertEquals("[咨询商品] 鞋 ¥9", ((TextView) view.getChildAt(0)).getText().toString());
        assertTrue(EcoolIMCache.isCustomer());
    }

    @Test
    public void unreadCountsUntilAllMarkedRead() {
        NimServer.deliver("t1", "buyer", "a", null);
        NimServer.deliver("t2", "buyer", "b", null);
        assertEquals(2, unread());
        module.markAllMessagesRead();
        assertEquals(0, unread());
    }

    @Test
    public void currentSessionOnTopTakesNoUnread() {
        module.changeCurrentSessionID("t1");
        module.changeTopNotify(true);
        NimServer.deliver("t1", "buyer", "a", null);
        assertEquals(0, unread());
        module.changeTopNotify(false);
        NimServer.deliver("t1", "buyer", "b", null);
        assertEquals(1, unread());
    }

    @Test
    public void savedNotificationKeepsItsTextAndTheUnreadCount() {
        NimServer.deliver("t1", "buyer", "a", null);
        SessionHelper.saveCustomNotifyMsgToLocal("已发货", "t1", SessionTypeEnum.Team);
        CustomAttachment notification = (CustomAttachment) messages("t1").get(1).getAttachment();
        assertTrue(notification instanceof CustomNotificationAttachment);
        assertEquals("已发货", notification.get("text"));
        assertEquals(1, unread());
    }
}
