// Stand-in for the NetEase NIM UIKit's team chat fragment as the help-group screen uses it: its
// host adds messages sent elsewhere in the app to the list through getMessageListPanelEx().
package com.netease.nim.uikit.session.fragment;

import com.netease.nim.uikit.session.module.list.MessageListPanelEx;

public class TeamMessageFragment_GbHelp extends TeamMessageFragment {

    public MessageListPanelEx getMessageListPanelEx() {
        return messageListPanel;
    }
}
