// Stand-in for the NetEase NIM UIKit's team chat fragment: a MessageFragment for a team session,
// told its Team by the host.
package com.netease.nim.uikit.session.fragment;

import com.netease.nimlib.sdk.team.model.Team;

public class TeamMessageFragment extends MessageFragment {

    protected Team team;

    public void setTeam(Team team) {
        this.team = team;
    }
}
