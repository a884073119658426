/*
 * Common contract for views: show and hide progress, an empty state, and the Context the
 * presenters use for toasts.
 */
package com.dorvovo.presenter.view;

import android.content.Context;

public interface BaseView {
    void showProgress();
    void hideProgress();
    void showEmptyView();
    Context getContext();
}
