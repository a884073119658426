package cn.dorvovo.mobile.ui;

import android.view.View;

/**
 * The loading, error (content), placeholder and login-prompt states of a screen. See
 * ViewStateManager: showContent shows the error panel, refreshContent hides it.
 */
public interface StateView {

    void setPlaceholderIcon(int res);

    void hideLoading();

    void showLoading();

    void showContent();

    void refreshContent();

    void showPlaceholder();

    void hidePlaceholder();

    void refreshState();

    void showNoNetwork();

    View getPlaceholderView();

    void setListener(ActionCallback listener);

    /**
     * Called when the user taps the error panel to try again.
     */
    interface ActionCallback {
        void onRetry();
    }
}
