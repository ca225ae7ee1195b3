// Stand-in for the crop library's scrolling wheel (outside code): a plain bar that tells its listener of horizontal drags.
package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import cropwidget.ScrollListener;

public class HorizontalProgressWheelView extends View {
    private ScrollListener mScrollingListener;
    private float mLastTouchedPosition;

    public HorizontalProgressWheelView(Context context) {
        super(context);
        setBackgroundColor(0xFF9E9E9E);
    }

    public void setScrollingListener(ScrollListener scrollingListener) {
        mScrollingListener = scrollingListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unlike the crop library's wheel, which skips a missing listener, this stub calls it
        // unchecked, so touching before setScrollingListener throws.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchedPosition = event.getX();
                mScrollingListener.onScrollStart();
                break;
            case MotionEvent.ACTION_MOVE:
                mScrollingListener.onScroll(event.getX() - mLastTouchedPosition);
                mLastTouchedPosition = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                mScrollingListener.onScrollEnd();
                break;
        }
        return true;
    }
}
