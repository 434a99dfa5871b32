package com.pelreria.pdfscanner.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The type Non swipeable view pager.
 */
public class NonSwipeableViewPager extends ViewPager {

    /**
     * Instantiates a new Non swipeable view pager.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning false in both handlers stops the pager from consuming touches, so pages change
     * only by code and children still get their events.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never allow swiping to switch between pages
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Never allow swiping to switch between pages
        return false;
    }
}
