/*
 * WebView that can feed its touch events to a gesture detector alongside its normal touch
 * handling.
 */
package cn.dorvovo.mobile.x5browser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

public class CustomWebView extends WebView{

    private GestureDetector gestureDetector = null;

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context) {
        super(context);
    }

    /**
     * Replaces any earlier detector; the new one is built against the view's current context.
     */
    public void setOnGestureDetector(GestureDetector.OnGestureListener onGestureListener) {
        gestureDetector = new GestureDetector(this.getContext(), onGestureListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(gestureDetector!=null){
            // The detector's result is ignored, so gestures are observed without consuming events,
            // and the WebView still scrolls and clicks as usual.
            gestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }
}
