// Stand-in for the NIM SDK (in memory).
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;

public class AuthService {
    private String account;

    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return new InvocationFuture<>(302, null);
        }
        account = info.getAccount();
        return new InvocationFuture<>(200, info);
    }

    public void logout() {
        account = null;
    }

    public String getAccount() {
        return account;
    }
}
