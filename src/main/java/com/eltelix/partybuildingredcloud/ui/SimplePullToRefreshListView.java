/*
 * ListView with a pull-to-refresh header: a TextView whose height follows the finger while the
 * list is at its top. onTouchEvent tracks the raw Y between moves and grows or shrinks the header.
 * On release it either collapses the header or locks it at the refresh height, sets mRefreshing
 * and calls the listener. While mRefreshing is set, pulls are ignored until onRefreshComplete
 * clears it and collapses the header.
 */
package com.eltelix.partybuildingredcloud.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新的 ListView：列表在顶部时向下拉出“下拉刷新”，拉过刷新高度后显示“松开刷新”，
 * 松开后显示“正在刷新...”并回调 {@link OnRefreshListener#onRefresh()}，
 * 刷新完成后调用 {@link #onRefreshComplete()} 收起。
 */
public class SimplePullToRefreshListView extends ListView {

    /**
     * 手指移动距离与头部拉出高度的比
     */
    private static final float PULL_RESISTANCE = 2f;

    private final TextView mHeaderView;
    private final int mRefreshHeight;
    private int mHeaderHeight;
    /**
     * -1 means there is no previous Y; a move without a recorded down starts from its own
     * position, which gives a dy of 0.
     */
    private float mLastY = -1;
    private boolean mRefreshing;
    private OnRefreshListener mOnRefreshListener;

    public SimplePullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Threshold in pixels: 50 dp, for example 150 px at density 3, which with a resistance of
        // 2 takes a 300 px drag.
        mRefreshHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        mHeaderView = new TextView(context);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderView.setTextColor(0xFF999999);
        // 头部放在容器中，用文字控件的高度控制拉出的多少（高度 0 时看不见）
        LinearLayout headerContainer = new LinearLayout(context);
        // setHeaderHeight casts the text view's layout params to LinearLayout.LayoutParams, which
        // holds only because of this container.
        headerContainer.addView(mHeaderView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(headerContainer, null, false);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    /**
     * 刷新完成，收起头部
     */
    public void onRefreshComplete() {
        mRefreshing = false;
        setHeaderHeight(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLastY < 0) {
                    mLastY = ev.getRawY();
                }
                float dy = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // Pulling starts only while the first row is visible and the finger moves down.
                // Once the header is open, upward moves shrink it and setHeaderHeight stops it at
                // 0. Returning true keeps the list from scrolling meanwhile.
                if (!mRefreshing && getFirstVisiblePosition() == 0 && (mHeaderHeight > 0 || dy > 0)) {
                    setHeaderHeight(mHeaderHeight + (int) (dy / PULL_RESISTANCE));
                    mHeaderView.setText(mHeaderHeight >= mRefreshHeight ? "松开刷新" : "下拉刷新");
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (!mRefreshing && mHeaderHeight > 0) {
                    // Without a listener, a release past the threshold just collapses the header.
                    if (mHeaderHeight >= mRefreshHeight && mOnRefreshListener != null) {
                        mRefreshing = true;
                        setHeaderHeight(mRefreshHeight);
                        mHeaderView.setText("正在刷新...");
                        mOnRefreshListener.onRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        mHeaderHeight = Math.max(0, height);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeaderView.getLayoutParams();
        lp.height = mHeaderHeight;
        mHeaderView.setLayoutParams(lp);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
