/*
 * Adds a subscribe button, found inside the placeholder view, to ViewStateManager; its tap reaches
 * the listener through SubscribeClickListener. The base constructor runs first, so the placeholder
 * is already hidden when the button is wired.
 */
package cn.dorvovo.mobile.ui;

import android.view.View;

import cn.dorvovo.mobile.R;

public class SubscribeViewState extends ViewStateManager {

    private View subscribeButton;

    public SubscribeViewState(View loadingView, View errorView, View placeholderView) {
        super(loadingView, errorView, placeholderView);
        if (placeholderView != null) {
            subscribeButton = placeholderView.findViewById(R.id.subscribe);
            if (subscribeButton != null) {
                subscribeButton.setOnClickListener(new SubscribeClickListener(this));
            }
        }
    }

    public interface SubscribeListener extends StateView.ActionCallback {

        void onSubscribe();

    }

    @Override
    public void setListener(StateView.ActionCallback listener) {
        this.listener = listener;
    }

}
