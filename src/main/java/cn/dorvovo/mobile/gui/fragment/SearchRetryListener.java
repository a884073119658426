/*
 * Retry reruns the search for the stored keyword from page 0; with no presenter or an empty
 * keyword it does nothing.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.text.TextUtils;

import com.dorvovo.presenter.api.SearchShowsPresenter;
import cn.dorvovo.mobile.ui.StateView;

class SearchRetryListener implements StateView.ActionCallback {
    final SearchFragment fragment;
    SearchRetryListener(SearchFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onRetry() {
        if(fragment.searchPresenter != null && !TextUtils.isEmpty(fragment.keyword)) {
            ((SearchShowsPresenter) fragment.searchPresenter).setPageIndex(0);
            fragment.searchPresenter.onNicknameChanged(fragment.keyword);
        }
    }
}
