// Stand-in for the NIM UIKit.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.hzecool.TeamMessageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class TeamMessageActivity extends Activity {
    public static void start(Context context, String tid, SessionCustomization customization,
                             Class<? extends Activity> backToClass, IMMessage anchor,
                             String customizationParams, boolean startRead) {
        Intent intent = new Intent(context, TeamMessageActivity.class)
                .putExtra("account", tid)
                .putExtra("customization", customization)
                .putExtra("customizationParams", customizationParams)
                .putExtra("startRead", startRead);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String tid = intent.getStringExtra("account");
        SessionCustomization customization = (SessionCustomization) intent.getSerializableExtra("customization");
        setTitle(customization.title);
        TeamMessageView view = new TeamMessageView(this);
        view.setSessionId(tid);
        String tip = intent.getStringExtra("customizationParams");
        if (tip != null) {
            view.setCustomMessageJson(tip);
        }
        setContentView(view);
        if (intent.getBooleanExtra("startRead", false)) {
            NIMClient.getService(MsgService.class).clearUnreadCount(tid, SessionTypeEnum.Team);
        }
    }
}
