/*
 * Guards ViewPager touch handling so that an IllegalArgumentException thrown by the base class
 * during a gesture is logged and swallowed instead of crashing. The intercept path and the touch
 * path are guarded the same way.
 */
package com.eltelix.partybuildingredcloud.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 看大图用的 ViewPager：多指缩放时 ViewPager 可能因手指序号失效抛出 IllegalArgumentException，
 * 这里忽略这次触摸事件而不让程序崩溃。
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false reports the event as neither intercepted nor handled, so the broken
            // gesture is dropped.
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }
}
