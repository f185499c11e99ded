// Stand-in for BaseRecyclerViewAdapterHelper 2.x's OnItemClickListener: added to a RecyclerView
// whose adapter is a BaseQuickAdapter, it watches the touches with a GestureDetector and reports a
// tap on a row as onSimpleItemClick, or, when the tap hits a visible child view registered with
// BaseViewHolder.addOnClickListener, as onItemChildClick with that child.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null || recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new TapListener());
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void dispatchTap(MotionEvent e) {
        View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (row == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(row);
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION || adapter.getItemViewType(position) == BaseQuickAdapter.EMPTY_VIEW) {
            return;
        }
        if (holder instanceof BaseViewHolder) {
            for (int id : ((BaseViewHolder) holder).getChildClickViewIds()) {
                View child = row.findViewById(id);
                if (child != null && child.isShown()) {
                    Rect rect = new Rect(0, 0, child.getWidth(), child.getHeight());
                    recyclerView.offsetDescendantRectToMyCoords(child, rect);
                    if (rect.contains((int) e.getX(), (int) e.getY())) {
                        onItemChildClick(adapter, child, position);
                        return;
                    }
                }
            }
        }
        onSimpleItemClick(adapter, row, position);
    }

    /**
     * Only single taps; not a double-tap listener, so quick successive taps each count.
     */
    private class TapListener implements GestureDetector.OnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        /**
         * The row is not marked pressed here, unlike the library's listener, which sets the
         * touched row's pressed state to show tap feedback.
         */
        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            dispatchTap(e);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }
}
