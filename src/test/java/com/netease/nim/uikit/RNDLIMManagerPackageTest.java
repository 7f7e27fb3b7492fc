package com.netease.nim.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.hzecool.EcoolIMCache;
import com.netease.nim.uikit.hzecool.RecentContactsActivity;
import com.netease.nim.uikit.hzecool.TeamMessageView;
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
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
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
public class RNDLIMManagerPackageTest {
    final JsSide js = new JsSide(RuntimeEnvironment.getApplication());
    final Activity activity = Robolectric.setupActivity(Activity.class);
    RNDLIMManagerModule module;

    @Before
    public void setUp() {
        js.onHostResume(activity);
        module = (RNDLIMManagerModule) new RNDLIMManagerPackage().createNativeModules(js).get(0);
        module.registerWithAppID("appKey", "cer");
    }

    static <A extends Activity> A started(Class<A> type, Activity from) {
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    static ViewGroup content(Activity screen) {
        return (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    static String row(ViewGroup view, int index) {
        return ((TextView) view.getChildAt(index)).getText().toString();
    }

    ViewGroup view(int manager, Object... props) {
        return (ViewGroup) new RNDLIMManagerPackage().createViewManagers(js).get(manager)
                .createView(1, new ThemedReactContext(js, activity), new ReactStylesDiffMap(DeepMap.of(props)), null, null);
    }

    void update(ViewGroup chat, Object... props) {
        new TeamMessageViewManager().updateProperties((TeamMessageView) chat, new ReactStylesDiffMap(DeepMap.of(props)));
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
        assertEquals("客服", started(TeamMessageActivity.class, activity).getTitle());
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
        TeamMessageActivity chat = started(TeamMessageActivity.class, activity);
        assertEquals("t1", chat.getIntent().getStringExtra("account"));
        assertEquals("[咨询商品] 鞋 ¥9", row(content(chat), 0));
        assertTrue(EcoolIMCache.isCustomer());
        assertEquals(1, SessionHelper.getTeamCustomization("t1").actions.size());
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

    @Test
    public void sessionListPutsMainSessionsFirstAndEmitsTheTappedSession() {
        NimServer.deliver("t1", "buyer", "a", null);
        NimServer.deliver("t2", "buyer", "b", null);
        ViewGroup list = view(0, "userId", 5, "mainSessions", JavaOnlyArray.of("t1"));
        NimServer.deliver("t3", "buyer", "c", null);
        assertEquals("t1 (1)", row(list, 0));
        assertEquals("t3 (1)", row(list, 1));
        list.getChildAt(2).performClick();
        assertEquals("t2", ((ReadableMap) js.sent("onRecentItemClickEvent").get(0)).getString("sessionId"));
    }

    @Test
    public void sessionListScreenOpensTheTappedTeamChat() {
        NimServer.deliver("t1", "buyer", "a", null);
        module.showSessionListScreen();
        RecentContactsActivity screen = started(RecentContactsActivity.class, activity);
        assertEquals("t1 (1)", row(content(screen), 0));
        content(screen).getChildAt(0).performClick();
        assertEquals("t1", started(TeamMessageActivity.class, screen).getIntent().getStringExtra("account"));
    }

    @Test
    public void messageViewShowsAndSendsMessagesAndReportsTheBuyer() {
        NimServer.deliver("t1", "buyer", "你好", null);
        ViewGroup chat = view(1, "sessionId", "t1", "buyerAccId", "buyer");
        NimServer.deliver("t1", "buyer", "在吗", null);
        assertEquals("在吗", row(chat, 1));
        DeepMap goods = DeepMap.of("type", 1, "data", DeepMap.of("goodId", "g1", "desc", "鞋", "price", "9",
                "imgUrl", "p1", "activity", DeepMap.of("name", "促销")));
        update(chat, "goodsMessage", DeepMap.of("type", 3, "data", DeepMap.of("desc", "x")));
        update(chat, "goodsMessage", goods);
        assertEquals(3, chat.getChildCount());
        assertEquals(JSON.parseObject("{type:1,data:{goodId:'g1',desc:'鞋',price:'9',imgUrl:'p1',activity:{name:'促销'}}}"),
                JSON.parseObject(messages("t1").get(2).getAttachment().toJson(false)));
        assertEquals(1, js.sent("onSendSMSEvent").size());
        update(chat, "tipMessage", DeepMap.of("type", 2, "data", DeepMap.of("desc", "单1")));
        assertEquals("[咨询订单] 单1", row(chat, 3));
        NimServer.setOnline("buyer", true);
        assertTrue(((ReadableMap) js.sent("onOnlineStateEvent").get(0)).getBoolean("online"));
        update(chat, "goodsMessage", goods);
        assertEquals(1, js.sent("onSendSMSEvent").size());
    }

    @Test
    public void tapOnlyOnTheBuyersMessageSendsTheTeamsShopId() {
        NimServer.addTeam("t1", TeamTypeEnum.Normal, "{\"tid\":\"shop9\"}");
        NimServer.deliver("t1", "buyer", "a", null);
        NimServer.deliver("t1", "other", "b", null);
        ViewGroup chat = view(1, "sessionId", "t1", "buyerAccId", "buyer");
        update(chat, "tipMessage", DeepMap.of("type", 1, "data", DeepMap.of()));
        for (int i = 0; i < 3; i++) {
            chat.getChildAt(i).performClick();
        }
        List<Object> clicks = js.sent("DLIMMessageClickAvatarEvent");
        assertEquals(1, clicks.size());
        assertEquals("shop9", ((ReadableMap) clicks.get(0)).getString("shopId"));
    }
}
