// Stand-in for UltimateRecyclerView: a FrameLayout holding a RecyclerView inside a
// SwipeRefreshLayout (pull to refresh), asking its OnLoadMoreListener for more when the user
// scrolls to the last row while load-more is on, and showing an empty view instead of the list
// while its UltimateViewAdapter has no data rows.
package com.marshalchen.ultimaterecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class UltimateRecyclerView extends FrameLayout {

    /**
     * Empty-view policy: while the adapter has no data rows, the list (header and footer included)
     * is hidden and only the empty view shows.
     */
    public static final int EMPTY_CLEAR_ALL = 0;
    /**
     * Empty-view show policies: OFFLINE shows the empty view from the start when there are no rows;
     * ONLINE waits for the adapter's first data change (the first answer) before showing it.
     */
    public static final int STARTWITH_OFFLINE_ITEMS = 0;
    public static final int STARTWITH_ONLINE_ITEMS = 1;

    public interface OnLoadMoreListener {
        void loadMore(int itemsCount, int maxLastVisiblePosition);
    }

    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    private final FrameLayout content;
    private View emptyView;
    private int emptyShowPolicy = STARTWITH_OFFLINE_ITEMS;
    private boolean dataChanged;
    private UltimateViewAdapter adapter;
    private View loadMoreView;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnabled;
    private boolean loadingMore;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            dataChangedNow();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            dataChangedNow();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            dataChangedNow();
        }
    };

    public UltimateRecyclerView(Context context) {
        this(context, null);
    }

    public UltimateRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UltimateRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        // attrs and defStyle go only to the superclass, so the library's own XML attributes for
        // this view have no effect here.
        super(context, attrs, defStyle);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mSwipeRefreshLayout.setEnabled(false);
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content = new FrameLayout(context);
        mSwipeRefreshLayout.addView(content, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRecyclerView = new RecyclerView(context);
        content.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // the refresh target is the frame around the list, so ask the list whether it can scroll up
        mSwipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                return mRecyclerView.getVisibility() == VISIBLE && mRecyclerView.canScrollVertically(-1);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(UltimateViewAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        dataChanged = false;
        adapter.registerAdapterDataObserver(observer);
        if (loadMoreView != null) {
            adapter.setCustomLoadMoreView(loadMoreView);
        }
        mRecyclerView.setAdapter(adapter);
        updateEmptyView();
    }

    public void setRefreshing(boolean refreshing) {
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }

    public void enableDefaultSwipeRefresh(boolean enable) {
        mSwipeRefreshLayout.setEnabled(enable);
    }

    public void setDefaultOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mSwipeRefreshLayout.setOnRefreshListener(listener);
        mSwipeRefreshLayout.setEnabled(true);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /**
     * Turns load-more on and shows the load-more footer.
     */
    public void reenableLoadmore() {
        loadMoreEnabled = true;
        loadingMore = false;
        if (adapter != null) {
            adapter.enableLoadMore(true);
        }
    }

    /**
     * Turns load-more off and removes the load-more footer.
     */
    public void disableLoadmore() {
        loadMoreEnabled = false;
        loadingMore = false;
        if (adapter != null) {
            adapter.enableLoadMore(false);
        }
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    /**
     * The footer shown while load-more is on.
     */
    public void setLoadMoreView(int layoutResId) {
        loadMoreView = LayoutInflater.from(getContext()).inflate(layoutResId, mRecyclerView, false);
        if (adapter != null) {
            adapter.setCustomLoadMoreView(loadMoreView);
        }
    }

    public void setEmptyView(int layoutResId, int emptyViewPolicy) {
        setEmptyView(layoutResId, emptyViewPolicy, STARTWITH_OFFLINE_ITEMS);
    }

    public void setEmptyView(int layoutResId, int emptyViewPolicy, int emptyShowPolicy) {
        if (emptyView != null) {
            content.removeView(emptyView);
        }
        emptyView = LayoutInflater.from(getContext()).inflate(layoutResId, content, false);
        emptyView.setVisibility(GONE);
        content.addView(emptyView);
        this.emptyShowPolicy = emptyShowPolicy;
        updateEmptyView();
    }

    public void scrollVerticallyToPosition(int position) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPosition(position);
        }
    }

    private void dataChangedNow() {
        dataChanged = true;
        loadingMore = false;
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView == null || adapter == null) {
            return;
        }
        boolean show = adapter.getAdapterItemCount() == 0
                && (emptyShowPolicy != STARTWITH_ONLINE_ITEMS || dataChanged);
        emptyView.setVisibility(show ? VISIBLE : GONE);
        mRecyclerView.setVisibility(show ? GONE : VISIBLE);
    }

    private void checkLoadMore() {
        if (onLoadMoreListener == null || !loadMoreEnabled || loadingMore || adapter == null) {
            return;
        }
        int last = lastVisiblePosition();
        if (last >= adapter.getItemCount() - 1) {
            loadingMore = true;
            onLoadMoreListener.loadMore(adapter.getAdapterItemCount(), last);
        }
    }

    private int lastVisiblePosition() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = RecyclerView.NO_POSITION;
            for (int p : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, p);
            }
            return last;
        }
        return RecyclerView.NO_POSITION;
    }
}
