/*
 * AlertDialog with a custom layout that holds a spinner and a message. Its views exist only after
 * onCreate, so setMessage and setProgressVisiable store each value in a field and apply it to the
 * view only once the view exists.
 */
package com.eltelix.partybuildingredcloud.util;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.R;

/**
 * 通用的加载对话框：转圈进度条 + 提示文字，进度条可隐藏
 */
public class GenericProgressDialog extends AlertDialog {

    private ProgressBar mProgressBar;
    private TextView mMessageView;
    private CharSequence mMessage;
    private boolean mProgressVisiable = true;

    public GenericProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.generic_progress_dialog);
        mProgressBar = (ProgressBar) findViewById(R.id.generic_progress_dialog_bar);
        mMessageView = (TextView) findViewById(R.id.generic_progress_dialog_message);
        // show() 之前设置的文字和进度条状态在这里生效
        setMessage(mMessage);
        setProgressVisiable(mProgressVisiable);
    }

    @Override
    public void setMessage(CharSequence message) {
        // This overrides AlertDialog.setMessage so that text set before show reaches the custom
        // message view instead of the default one.
        mMessage = message;
        if (mMessageView != null) {
            mMessageView.setText(message);
        }
    }

    /**
     * 显示或隐藏转圈进度条
     */
    public void setProgressVisiable(boolean visiable) {
        mProgressVisiable = visiable;
        if (mProgressBar != null) {
            // GONE rather than INVISIBLE, so the hidden spinner takes no space in the layout.
            mProgressBar.setVisibility(visiable ? View.VISIBLE : View.GONE);
        }
    }
}
