package com.netease.nim.uikit.hzecool.session;

import android.content.Context;
import android.view.View;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.ArrayList;

public class SessionTeamCustomization extends SessionCustomization {
    private final SessionTeamCustomListener listener;

    public SessionTeamCustomization(SessionTeamCustomListener listener) {
        this.listener = listener;
    }

    public interface SessionTeamCustomListener extends Serializable {
        void initPopupWindow(Context context, View anchor, String teamId, SessionTypeEnum sessionTypeEnum);

        void onSelectedAccountsResult(ArrayList<String> accounts);

        void onSelectedAccountFail();
    }
}
