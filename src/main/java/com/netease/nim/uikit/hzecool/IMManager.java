package com.netease.nim.uikit.hzecool;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.hzecool.session.CustomSessionEventListener;
import com.netease.nim.uikit.hzecool.session.SessionHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;

public class IMManager {
    private static final IMManager instance = new IMManager();

    public static IMManager getInstance() {
        return instance;
    }

    public void createSessionCustomization(String title) {
        SessionHelper.getTeamCustomization(null).title = title;
    }

    public void init(Activity activity, String cerName) {
        SessionHelper.init();
        NimUIKit.setSessionListener(new CustomSessionEventListener());
        OnlineStateListener.getInstance().start();
    }

    public void login(LoginInfo info, final Callback callback) {
        NIMClient.getService(AuthService.class).login(info).setCallback(new RequestCallbackWrapper<LoginInfo>() {
            @Override
            public void onResult(int code, LoginInfo result, Throwable exception) {
                callback.invoke(code);
            }
        });
    }

    public void logout() {
        NIMClient.getService(AuthService.class).logout();
    }

    public void startTeamChatting(Activity activity, String teamId, ReadableMap source, boolean isBuyer) {
        EcoolIMCache.setIsCustomer(isBuyer);
        String params = source == null ? null : JSON.toJSONString(source.toHashMap());
        SessionHelper.startTeamSession(activity, teamId, null, params, true);
    }

    public void showRecentContacts(Activity activity) {
        activity.startActivity(new Intent(activity, RecentContactsActivity.class));
    }

    public int getTotalUnreadCount() {
        return NIMClient.getService(MsgService.class).getTotalUnreadCount();
    }
}
