/*
 * Runs when the interest screen's floating bubble view reports a dismiss. It posts a
 * ReservedMarker on the default EventBus, then finishes the host activity.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.app.Activity;

import cn.dorvovo.mobile.event.ReservedMarker;
import cn.dorvovo.mobile.quickmenu.FloatBubbleView;

import org.greenrobot.eventbus.EventBus;

class FloatBubbleDismissListener implements FloatBubbleView.DismissListener {
    final private InterestKeywordFragment fragment;

    FloatBubbleDismissListener(final InterestKeywordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        //跳转,finish
        EventBus.getDefault().post(new ReservedMarker());
        // A detached fragment has no activity, so only the event is posted.
        Activity activity = fragment.getActivity();
        if (activity != null) activity.finish();
    }
}
