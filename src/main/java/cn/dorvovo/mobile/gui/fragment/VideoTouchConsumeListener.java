/*
 * Put on VideoListFragment2's empty layout so that, while it is visible, views beneath it receive
 * no touch events.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.view.MotionEvent;
import android.view.View;

class VideoTouchConsumeListener implements View.OnTouchListener {
    final VideoListFragment2 fragment;

    VideoTouchConsumeListener(VideoListFragment2 videoListFragment2) {
        this.fragment = videoListFragment2;
    }

    // Swallows every touch on the empty layout
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
