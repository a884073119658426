/*
 * Calls onSubscribe when the subscribe button is tapped, but only if the state's listener
 * implements SubscribeListener; any other callback ignores the tap.
 */
package cn.dorvovo.mobile.ui;

import android.view.View;

class SubscribeClickListener implements View.OnClickListener {
    final SubscribeViewState subscribeState;

    SubscribeClickListener(SubscribeViewState subscribeState) {
        this.subscribeState = subscribeState;
    }

    @Override
    public void onClick(View view) {
        if (subscribeState.listener != null && subscribeState.listener instanceof SubscribeViewState.SubscribeListener) {
            ((SubscribeViewState.SubscribeListener) subscribeState.listener).onSubscribe();
        }
    }
}
