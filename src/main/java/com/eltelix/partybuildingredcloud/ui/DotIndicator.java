/*
 * Sizes itself from the dot count and draws the dots centred in whatever width it is given.
 * setDotCount triggers a relayout and a redraw, while setCurrentPosition triggers only a redraw.
 */
package com.eltelix.partybuildingredcloud.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 一排圆点表示页码，当前页为白色，其余为半透明白色。只有一页时不显示圆点。
 */
public class DotIndicator extends View {

    private static final int SELECTED_COLOR = 0xFFFFFFFF;
    private static final int NORMAL_COLOR = 0x80FFFFFF;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mSpacing;
    private int mDotCount;
    private int mCurrentPosition;

    public DotIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Radius 3 dp and gap 8 dp, converted to pixels with the screen density.
        mRadius = 3 * density;
        mSpacing = 8 * density;
    }

    public void setDotCount(int dotCount) {
        mDotCount = dotCount;
        requestLayout();
        invalidate();
    }

    public void setCurrentPosition(int position) {
        mCurrentPosition = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at density 2: three dots give 3*12 + 2*16 = 68 px plus padding. max keeps a
        // count of 0 from making the gap term negative.
        int width = (int) (mDotCount * 2 * mRadius + Math.max(0, mDotCount - 1) * mSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A single dot still takes up measured space but is not drawn.
        if (mDotCount <= 1) {
            return;
        }
        float dotsWidth = mDotCount * 2 * mRadius + (mDotCount - 1) * mSpacing;
        // Spare width is split evenly on both sides, and adding the radius moves from the row's
        // left edge to the first dot's centre.
        float x = (getWidth() - dotsWidth) / 2 + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mDotCount; i++) {
            mPaint.setColor(i == mCurrentPosition ? SELECTED_COLOR : NORMAL_COLOR);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += 2 * mRadius + mSpacing;
        }
    }
}
