package com.zalnenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.netease.nim.uikit.RNDLIMManagerModule;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.zalnenia.host.DeepMap;
import com.zalnenia.host.JsSide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppExample {
    @Test
    public void run() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        JsSide js = new JsSide(app);
        Activity activity = Robolectric.setupActivity(Activity.class);
        js.onHostResume(activity);
        Method getPackages = ReactNativeHost.class.getDeclaredMethod("getPackages");
        getPackages.setAccessible(true);
        Map<String, Object> made = new HashMap<>();
        for (ReactPackage p : (List<ReactPackage>) getPackages.invoke(app.getReactNativeHost())) {
            if (p instanceof BaseReactPackage) {
                System.out.println("made on demand, JS asks none of: " + p.getClass().getSimpleName());
                continue;
            }
            for (NativeModule module : p.createNativeModules(js)) {
                made.put(module.getName(), module);
            }
            for (ViewManager manager : p.createViewManagers(js)) {
                made.put(manager.getName(), manager);
            }
        }
        System.out.println("made: " + made.keySet());
        RNDLIMManagerModule im = (RNDLIMManagerModule) made.get("DLIMManagerLib");
        im.setupConfig(DeepMap.of("sessionTitle", "店铺客服", "imageBaseUrl", "http://img.example"));
        im.registerWithAppID("appKey", "cer");
        im.login("seller", "token", args -> System.out.println("login: " + Arrays.toString(args)));
        NimServer.addTeam("t1", TeamTypeEnum.Normal, "{\"tid\":\"shop9\"}");
        NimServer.deliver("t1", "buyer", "你好", null);
        NimServer.deliver("t1", "buyer", "", "{\"type\":1,\"data\":{\"desc\":\"鞋\",\"price\":\"99\",\"imgUrl\":\"7\"}}");
        im.fetchAllUnreadCount(args -> System.out.println("unread: " + Arrays.toString(args)));
        im.showChatScreenWithSession("t1", DeepMap.of("type", 1, "data", DeepMap.of("desc", "鞋", "price", "99")), true);
        Activity chat = Robolectric.buildActivity(TeamMessageActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        System.out.println("started: " + chat.getClass().getSimpleName() + ", title: " + chat.getTitle());
        ViewManager messages = (ViewManager) made.get("RNSessionMessageView");
        ViewGroup view = (ViewGroup) messages.createView(2, new ThemedReactContext(js, activity),
                new ReactStylesDiffMap(DeepMap.of("sessionId", "t1", "buyerAccId", "buyer")), null, null);
        messages.updateProperties(view, new ReactStylesDiffMap(DeepMap.of("goodsMessage",
                DeepMap.of("type", 1, "data", DeepMap.of("goodId", "g1", "desc", "鞋", "price", "99", "imgUrl", "7")))));
        for (int i = 0; i < view.getChildCount(); i++) {
            System.out.println("row: " + ((TextView) view.getChildAt(i)).getText());
        }
        app.sendBroadcast(new Intent("nlscan.action.SCANNER_RESULT").putExtra("SCAN_BARCODE1", "6901234567890"));
        shadowOf(Looper.getMainLooper()).idle();
        for (Object[] call : js.calls) {
            System.out.println("to JS: " + Arrays.toString(call));
        }
    }
}
