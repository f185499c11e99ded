// Stand-in for the NetEase NIM UIKit's chat screen base for layouts without the UIKit toolbar;
// the same start as BaseMessageActivity (the subclass's initToolBar sets up whatever it has).
package com.netease.nim.uikit.session.activity;

public abstract class BaseMessageWithNoToolBarActivity extends BaseMessageActivity {
}
