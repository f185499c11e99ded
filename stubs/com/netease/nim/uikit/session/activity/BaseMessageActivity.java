// Stand-in for the NetEase NIM UIKit's chat screen base: shows getContentViewId(), lets the
// subclass set up its toolbar, then builds the chat fragment with fragment(). The subclass puts
// the fragment where its layout wants it (a container or a pager page).
package com.netease.nim.uikit.session.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.nim.uikit.session.fragment.MessageFragment;

public abstract class BaseMessageActivity extends AppCompatActivity {

    protected MessageFragment messageFragment;

    protected abstract MessageFragment fragment();

    protected abstract int getContentViewId();

    protected abstract void initToolBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        initToolBar();
        messageFragment = fragment();
    }
}
