/*
 * Shows one notice in detail: the MessageBean passed under the "MESSAGE" extra is bound into the
 * data-binding layout, the toolbar gets a title, and the content TextView scrolls on its own. It
 * has no presenter, so it shows only what the caller put in the intent.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.message;

import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.R;

import net.liang.appbaselibrary.base.BaseAppCompatActivity;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

public class NoticeDetailActivity extends BaseAppCompatActivity{
    @Override
    public void init() {
        super.init();

        setToolbarCentel(true,"通知详情");
        // binds the passed message to the layout
        getBinding().setVariable(16,getIntent().getParcelableExtra("MESSAGE"));
        TextView textView=findViewById(R.id.content);
        //单独控制TextView可滚动
        textView.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected MvpPresenter getPresenter() {
        return null;
    }
}
