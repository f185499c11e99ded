/*
 * Inflates the popup layout, and both its like and comment items route to onClick. Callers set the
 * moment, the count view and the comment layout before calling showPopupWindow. onClick passes
 * whatever was stored last, so a value from an earlier moment remains if a setter is skipped.
 */
package com.eltelix.partybuildingredcloud.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.bean.MomentsInfo;

/**
 * 动态的“赞 / 评论”弹窗，显示在按钮左侧。点击任一项后关闭弹窗，并把当前动态交给监听器。
 * 多条动态共用一个弹窗，每次显示前设置当前的动态、点赞数文字和评论列表布局。
 */
public class CommentPopup extends PopupWindow implements View.OnClickListener {

    private MomentsInfo mDynamicInfo;
    private TextView mTextView;
    private LinearLayout mCommentLayout;
    private OnCommentPopupClickListener mOnCommentPopupClickListener;

    public CommentPopup(Activity context) {
        super(LayoutInflater.from(context).inflate(R.layout.comment_popup, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        getContentView().findViewById(R.id.comment_popup_like).setOnClickListener(this);
        getContentView().findViewById(R.id.comment_popup_comment).setOnClickListener(this);
        // 有背景时点击弹窗外部才能关闭
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public void setDynamicInfo(MomentsInfo dynamicInfo) {
        mDynamicInfo = dynamicInfo;
    }

    /**
     * 点赞数的文字控件，点赞时交给监听器更新
     */
    public void setTextView(TextView textView) {
        mTextView = textView;
    }

    /**
     * 评论列表的布局，评论时交给监听器
     */
    public void setComment_layout(LinearLayout commentLayout) {
        mCommentLayout = commentLayout;
    }

    public void setOnCommentPopupClickListener(OnCommentPopupClickListener listener) {
        mOnCommentPopupClickListener = listener;
    }

    /**
     * 在 anchor 左侧显示，与 anchor 垂直居中
     */
    public void showPopupWindow(ImageView anchor) {
        View content = getContentView();
        // Measured with UNSPECIFIED because the window is not laid out yet, which gives its
        // natural wrap-content size.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Example: an anchor at x=600 and a popup 300 px wide give x=300, so the popup's right
        // edge meets the anchor's left edge.
        int x = location[0] - content.getMeasuredWidth();
        // Example: an anchor at y=1000 that is 80 tall and a popup 60 tall give
        // y=1000+(80-60)/2=1010.
        int y = location[1] + (anchor.getHeight() - content.getMeasuredHeight()) / 2;
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed before the listener check, so it closes even when no listener is
        // set.
        dismiss();
        if (mOnCommentPopupClickListener == null) {
            return;
        }
        // Each item gets only the view it acts on: like gets the count text, comment gets the list
        // layout.
        if (v.getId() == R.id.comment_popup_like) {
            mOnCommentPopupClickListener.onLikeClick(v, mDynamicInfo, mTextView);
        } else if (v.getId() == R.id.comment_popup_comment) {
            mOnCommentPopupClickListener.onCommentClick(v, mDynamicInfo, mCommentLayout);
        }
    }

    public interface OnCommentPopupClickListener {
        /**
         * 点击“赞”
         *
         * @param praiseView 点赞数的文字控件
         */
        void onLikeClick(View v, MomentsInfo info, TextView praiseView);

        /**
         * 点击“评论”
         *
         * @param commentLayout 评论列表的布局
         */
        void onCommentClick(View v, MomentsInfo info, LinearLayout commentLayout);
    }
}
