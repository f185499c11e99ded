// Stand-in for the NetEase NIM SDK (an IM cloud; kept in memory here): team (group chat) service.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.team.model.Team;

public interface TeamService {
    /** The team with this id, answered at once. */
    Team queryTeamBlock(String teamId);
}
