/*
 * Forwards touches to a wrapped view: as a TouchDelegate with an empty bounds Rect, it passes
 * every event straight to that view.
 */
package cn.dorvovo.mobile.quickmenu;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

/**
 * 触摸事件转发器
 */
public class TouchForwarder extends TouchDelegate {
    private View view;

    public TouchForwarder(View v) {
        super(new Rect(), v);
        view = v;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return view.dispatchTouchEvent(event);
    }


    /**
     * 传递 顶部偏移的触摸事件
     *
     * @param event   事件
     * @param view    被传递的View
     * @param offsetX x方向偏移量
     * @param offsetY y方向偏移量
     */
    public static void dispatchOffsetTouch(MotionEvent event, View view, int offsetX, int offsetY) {
        // Builds a fresh ACTION_DOWN at the raw coordinates minus the offsets; only a down is
        // sent, never a move or up.
        view.dispatchTouchEvent(MotionEvent.obtain(
                SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 100,
                MotionEvent.ACTION_DOWN,
                event.getRawX() - offsetX, event.getRawY() - offsetY, 0)
        );
    }


}
