/*
 * The error panel has two modes that share one view. In plain failure mode, it shows the failure
 * text and the no-wifi icon with no padding; hideError restores this mode and showError uses it.
 * In login prompt mode, set up by refreshState when loginRequired is true and LoginSession reports
 * no login, it shows the login and register links and a custom, raised icon and hides the failure
 * text. Only the four-argument constructor turns loginRequired on. Retry, login and register taps
 * go through listener classes that read this object's fields.
 */
package cn.dorvovo.mobile.ui;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvovo.mobile.R;

import com.dorvovo.presenter.presenter.LoginSession;
import com.velnonex.baselibrary.encoding.ScreenUtil;

/**
 * Toggles the loading, error (errorView), placeholder and login prompt views. Every view is
 * optional. errorView is the error/retry panel; showError shows it and hideError hides it.
 */
public class ViewStateManager implements StateView {
    protected View loadingView;
    protected View errorView;
    protected View placeholderView;
    protected View loginView;
    protected View registerView;
    /**
     * Only the four-argument constructor sets this; refreshError, refreshState and
     * RetryClickListener each test it together with the login state.
     */
    protected boolean loginRequired = false;
    /**
     * Zero means no custom icon, in which case refreshState leaves the icon as hideError last set
     * it.
     */
    protected int errorIcon = 0;

    /**
     * Receives onRetry from RetryClickListener; SubscribeViewState expects a SubscribeListener
     * here.
     */
    protected ViewStateManager.ActionCallback listener;

    public ViewStateManager(View loadingView, View errorView) {
        this.loadingView = loadingView;
        this.errorView = errorView;
        if (errorView != null) {
            // The whole panel is the retry target; the login and register links inside it get
            // their own listeners in the four-argument constructor.
            errorView.setOnClickListener(new RetryClickListener(this));
        }
        // The view starts hidden; because loginRequired is still false at this point, refreshError
        // also hides the error panel.
        hideLoading();
        refreshError();
    }

    public ViewStateManager(View loadingView, View errorView, View placeholderView) {
        this(loadingView, errorView);
        this.placeholderView = placeholderView;
        // The placeholder stays hidden until showPlaceholder is called.
        hidePlaceholder();
    }

    public ViewStateManager(View loadingView, View errorView, View placeholderView, int errorIcon) {
        this(loadingView, errorView, placeholderView);
        this.errorIcon = errorIcon;
        if (errorView != null) {
            // loginRequired is set after refreshError already ran. Call refreshState to show the
            // login prompt.
            loginRequired = true;
            if (errorView.findViewById(R.id.iv_error) instanceof ImageView) {
                // 104 dp bottom padding lifts the icon for the login layout. hideError resets
                // it to 0.
                errorView.findViewById(R.id.iv_error).setPadding(0, 0, 0, ScreenUtil.dpToPx(errorView.getContext(), 104));
                ((ImageView)errorView.findViewById(R.id.iv_error)).setImageResource(errorIcon);
            } else if (errorView.findViewById(R.id.iv_error) != null) {
                errorView.findViewById(R.id.iv_error).setBackgroundResource(errorIcon);
            }
            // The login and register links are only looked up here, so with the shorter
            // constructors they stay null and every visibility call on them is skipped.
            loginView = errorView.findViewById(R.id.login);
            if (loginView != null) {
                loginView.setOnClickListener(new LoginClickListener(this));
            }
            registerView = errorView.findViewById(R.id.register);
            if (registerView != null && registerView instanceof TextView) {
                ((TextView) registerView).setText(Html.fromHtml("<p>想看点不一样的，现在就去 <font color=\"#00aaee\"><u>注册</u></font></p>"));
                registerView.setOnClickListener(new RegisterClickListener(this));
            }
        }
    }

    @Override
    public void setPlaceholderIcon(int res) {
        if (placeholderView != null) {
            if (placeholderView instanceof ImageView) {
                ((ImageView) placeholderView).setImageResource(res);
            } else {
                placeholderView.setBackgroundResource(res);
            }
        }
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            // The animation is looked for on an R.id.animator child first; only when that child is
            // missing is the loading view's own background started.
            ImageView loadingImage = (ImageView) loadingView.findViewById(R.id.animator);
            if (loadingImage != null) {
                Drawable drawable = loadingImage.getDrawable();
                if (drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawable).start();
                }
            } else {
                Drawable drawable = loadingView.getBackground();
                if (drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawable).start();
                }
            }
        }
    }

    @Override
    public void showError() {
        if (errorView != null) {
            // hideError runs first to reset the panel to its failure look (failure text shown,
            // default icon, no padding, links hidden), so a panel last used as a login prompt
            // reappears as a plain failure.
            hideError();
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshError() {
        if (errorView != null) {
            // Example: with loginRequired true and no login, the panel becomes visible; with a
            // login or with loginRequired false, it becomes GONE. Unlike refreshState, this leaves
            // the links, text and icon as they are.
            if (!loginRequired || LoginSession.getInstance().isLoggedIn()) {
                errorView.setVisibility(View.GONE);
            } else {
                errorView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showPlaceholder() {
        if (placeholderView != null) {
            placeholderView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hidePlaceholder() {
        if (placeholderView != null) {
            placeholderView.setVisibility(View.GONE);
        }
    }

    /**
     * Same visibility rule as refreshError, plus the login and register views, the failure text
     * and the error icon. The error icon is reapplied because hideError may have replaced it.
     */
    @Override
    public void refreshState() {
        if (errorView != null) {
            if (!loginRequired || LoginSession.getInstance().isLoggedIn()) {
                errorView.setVisibility(View.GONE);
                if (loginView != null) {
                    loginView.setVisibility(View.GONE);

                }
                if (registerView != null) {
                    registerView.setVisibility(View.GONE);
                }
            } else {
                errorView.setVisibility(View.VISIBLE);
                if (loginView != null) {
                    loginView.setVisibility(View.VISIBLE);

                }
                if (registerView != null) {
                    registerView.setVisibility(View.VISIBLE);
                }
                // The login prompt is no failure: the panel's failure text is hidden.
                if (errorView.findViewById(R.id.load_failed) != null) {
                    errorView.findViewById(R.id.load_failed).setVisibility(View.GONE);
                }
                // With the shorter constructors errorIcon is 0, so the icon kept here is the one
                // hideError set.
                if (errorIcon != 0) {
                    if (errorView.findViewById(R.id.iv_error) instanceof ImageView) {
                        errorView.findViewById(R.id.iv_error).setPadding(0, 0, 0, ScreenUtil.dpToPx(errorView.getContext(), 104));
                        ((ImageView) errorView.findViewById(R.id.iv_error)).setImageResource(errorIcon);
                    } else if (errorView.findViewById(R.id.iv_error) != null) {
                        errorView.findViewById(R.id.iv_error).setBackgroundResource(errorIcon);
                    }
                }
            }
        }
    }

    @Override
    public void hideError() {
        if (loginView != null) {
            loginView.setVisibility(View.GONE);
        }
        if (registerView != null) {
            registerView.setVisibility(View.GONE);
        }

        // Hiding also restores failure mode (text visible, padding 0, ic_no_wifi as image or
        // background), undoing the login prompt look for the next showError.
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
            if (errorView.findViewById(R.id.load_failed) != null) {
                errorView.findViewById(R.id.load_failed).setVisibility(View.VISIBLE);
            }
            if (errorView.findViewById(R.id.iv_error) instanceof ImageView) {
                errorView.findViewById(R.id.iv_error).setPadding(0, 0, 0, 0);
                ((ImageView) errorView.findViewById(R.id.iv_error)).setImageResource(R.drawable.ic_no_wifi);
            } else if (errorView.findViewById(R.id.iv_error) != null) {
                errorView.findViewById(R.id.iv_error).setBackgroundResource(R.drawable.ic_no_wifi);
            }
        }

    }

    @Override
    public View getPlaceholderView() {
        // Returns the placeholder exactly as given to the constructor, which may be null.
        return placeholderView;
    }

    @Override
    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }
}
