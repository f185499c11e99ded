/*
 * Stacks a content TextView above a toggle TextView. setText measures the full text once through a
 * one-shot pre-draw listener. Clicks on the toggle flip mExpanded and switch the line cap.
 */
package com.eltelix.partybuildingredcloud.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 点击显示更多的文字：内容超过 {@link #COLLAPSED_LINES} 行时先折叠，下方显示“全文”，
 * 点击展开后显示“收起”，再点击折叠。
 */
public class ClickShowMoreLayout extends LinearLayout implements View.OnClickListener {

    private static final int COLLAPSED_LINES = 4;

    private final TextView mContentView;
    private final TextView mToggleView;
    private boolean mExpanded;

    public ClickShowMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContentView = new TextView(context);
        mContentView.setTextSize(15);
        mContentView.setTextColor(0xFF333333);
        addView(mContentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mToggleView = new TextView(context);
        mToggleView.setTextSize(14);
        mToggleView.setTextColor(0xFF4A6A9A);
        mToggleView.setPadding(0, 4, 0, 4);
        // Stays hidden until the pre-draw check finds more than four lines.
        mToggleView.setVisibility(GONE);
        mToggleView.setOnClickListener(this);
        addView(mToggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 设置文字，回到折叠状态。排版后如果超过折叠行数，再折叠并显示“全文”。
     */
    public void setText(String text) {
        // The cap is lifted first so getLineCount reports the new text's real line count rather
        // than at most the old cap.
        mExpanded = false;
        mToggleView.setVisibility(GONE);
        mContentView.setMaxLines(Integer.MAX_VALUE);
        mContentView.setText(text);
        mContentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed right away so the check runs for this layout only, not on every later
                // frame.
                mContentView.getViewTreeObserver().removeOnPreDrawListener(this);
                // Example: six lines are cut to four and the toggle appears; three lines draw as
                // they are with no toggle.
                if (mContentView.getLineCount() > COLLAPSED_LINES) {
                    mContentView.setMaxLines(COLLAPSED_LINES);
                    mToggleView.setText("全文");
                    mToggleView.setVisibility(VISIBLE);
                    // 本次不绘制，按折叠后的高度重新布局
                    return false;
                }
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The state changes only here; setText puts it back to collapsed.
        mExpanded = !mExpanded;
        mContentView.setMaxLines(mExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        mToggleView.setText(mExpanded ? "收起" : "全文");
    }
}
