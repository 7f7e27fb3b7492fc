// Stand-in for the NIM SDK (in memory).
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.HashMap;
import java.util.Map;

public class TeamService {
    public final Map<String, Team> teams = new HashMap<>();

    public InvocationFuture<Team> queryTeam(String teamId) {
        Team team = teams.get(teamId);
        return new InvocationFuture<>(team == null ? 803 : 200, team);
    }

    public Team queryTeamBlock(String teamId) {
        return teams.get(teamId);
    }
}
