package cn.dorvovo.mobile.ui;

import android.view.View;

/**
 * The loading, error, placeholder and login-prompt states of a screen. See ViewStateManager:
 * showError shows the error panel; hideError and refreshError hide it, refreshError leaving the
 * login prompt up while a login is required.
 */
public interface StateView {

    void setPlaceholderIcon(int res);

    void hideLoading();

    void showLoading();

    void showError();

    void refreshError();

    void showPlaceholder();

    void hidePlaceholder();

    void refreshState();

    void hideError();

    View getPlaceholderView();

    void setListener(ActionCallback listener);

    /**
     * Called when the user taps the error panel to try again.
     */
    interface ActionCallback {
        void onRetry();
    }
}
