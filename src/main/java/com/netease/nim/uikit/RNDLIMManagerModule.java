package com.netease.nim.uikit;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.netease.nim.uikit.hzecool.EcoolIMCache;
import com.netease.nim.uikit.hzecool.IMManager;
import com.netease.nim.uikit.hzecool.OnlineStateListener;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class RNDLIMManagerModule extends ReactContextBaseJavaModule {

    public RNDLIMManagerModule(ReactApplicationContext reactContext) {
        super(reactContext);
        RNUtils.init(getReactApplicationContext());
    }

    @ReactMethod
    public void setupConfig(ReadableMap config) {
        String sessionTitle = config.hasKey("sessionTitle") ? config.getString("sessionTitle") : "";
        String imageBaseUrl = config.hasKey("imageBaseUrl") ? config.getString("imageBaseUrl") : "";
        IMManager.getInstance().createSessionCustomization(sessionTitle);
        EcoolIMCache.setImageBaseUrl(imageBaseUrl);
    }

    @ReactMethod
    public void registerWithAppID(String appKey, String cerName) {
        IMManager.getInstance().init(getCurrentActivity(), cerName);
    }

    @ReactMethod
    public void login(String accid, String token, final Callback jsCallback ) {
        LoginInfo info = new LoginInfo(accid, token);
        IMManager.getInstance().login(info, jsCallback);
    }

    @ReactMethod
    public void autoLogin(ReadableMap info, final Callback jsCallback ) {
        String accid = info.getString("account");
        String token = info.getString("token");
        LoginInfo loginInfo = new LoginInfo(accid, token);
        IMManager.getInstance().login(loginInfo, jsCallback);
    }

    @ReactMethod
    public void logout() {
        IMManager.getInstance().logout();
    }

    @ReactMethod
    public void showChatScreenWithSession(String teamId, ReadableMap source,boolean isBuyer) {
        IMManager.getInstance().startTeamChatting(getCurrentActivity(), teamId, source, isBuyer);
    }

    @ReactMethod
    public void showSessionListScreen() {
        IMManager.getInstance().showRecentContacts(getCurrentActivity());
    }

    @ReactMethod
    public void fetchAllUnreadCount(final Callback jsCallback ) {
        if (jsCallback != null) {
            int count = IMManager.getInstance().getTotalUnreadCount();
            jsCallback.invoke(count);
        }
    }

    @ReactMethod
    public void subscribeOnlineState(String accId) {
        OnlineStateListener.getInstance().addAccount(accId);
    }

    @ReactMethod
    public void changeCurrentSessionID(final String teamId) {
        OnlineStateListener.getInstance().addSessionId(teamId);
    }

    @ReactMethod
    public void changeTopNotify(boolean isTop) {
        OnlineStateListener.getInstance().addChangeTopNotify(isTop);
    }

    @ReactMethod
    public void markAllMessagesRead() {
        NIMClient.getService(MsgService.class).queryRecentContacts()
             .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                 @Override
                 public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                     if (recents == null) {
                         return;
                     }
                     // 获取连接所有未读数并清零
                     for (RecentContact r : recents) {
                         NIMClient.getService(MsgService.class).clearUnreadCount(r.getContactId(), r.getSessionType());
                     }
                 }
             });
    }

    @Override
    public String getName() {
        return "DLIMManagerLib";
    }

}
