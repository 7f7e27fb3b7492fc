// Stand-in for the NIM SDK (in memory).
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.event.EventSubscribeService;
import com.netease.nimlib.sdk.event.model.Event;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

/** The server: plays the other accounts. */
public class NimServer {
    public static void addTeam(String id, TeamTypeEnum type, String extServer) {
        NIMClient.getService(TeamService.class).teams.put(id, new Team(id, type, extServer));
    }

    public static void deliver(String teamId, String fromAccount, String text, String attachJson) {
        IMMessage message = new IMMessage(teamId, SessionTypeEnum.Team, fromAccount, text, attachJson, null);
        NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
    }

    public static void setOnline(String account, boolean online) {
        NIMClient.getService(EventSubscribeService.class).publishEvent(new Event(online ? 1 : 2, account));
    }
}
