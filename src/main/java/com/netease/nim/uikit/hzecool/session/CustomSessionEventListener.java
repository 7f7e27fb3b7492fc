/*
 * Turns avatar taps into a React Native event: for an incoming message from the account
 * OnlineStateListener reports, it fetches the team named by the message's session id and parses
 * the team's server extension JSON into MsgExtServer. When that holds a non-empty tid, the tid is
 * emitted as shopId. The fetch is asynchronous, so the event is sent later from its callback, if
 * at all.
 */
package com.netease.nim.uikit.hzecool.session;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.netease.nim.uikit.RNUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.hzecool.OnlineStateListener;
import com.netease.nim.uikit.hzecool.bean.MsgExtServer;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;

public class CustomSessionEventListener implements SessionEventListener {
    @Override
    public void onAvatarClicked(Context context, IMMessage message) {
        // Taps on the user's own outgoing messages end here.
        if (message.getDirect() == MsgDirectionEnum.Out) {
            return;
        }
        if (message.getFromAccount().equals(OnlineStateListener.getInstance().getUserId())) {
            // The session id is passed as the team id to look up.
            NimUIKit.getTeamProvider().fetchTeamById(message.getSessionId(), new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team result, int code) {
                    if (success && result != null) {
                        Log.e("onAvatarClicked", JSON.toJSONString(result));
                        MsgExtServer msgExtServer =  JSON.parseObject(result.getExtServer(), MsgExtServer.class);
                        // Without a tid there is no shop to report, so no event goes out.
                        if (msgExtServer != null && !TextUtils.isEmpty(msgExtServer.getTid())) {
                            WritableMap dataMap = Arguments.createMap();
                                dataMap.putString("shopId", msgExtServer.getTid());
                            RNUtils.sendEvent("DLIMMessageClickAvatarEvent", dataMap);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onAckMsgClicked(Context context, IMMessage message) {

    }

    @Override
    public void onAvatarLongClicked(Context context, IMMessage message) {

    }
}
