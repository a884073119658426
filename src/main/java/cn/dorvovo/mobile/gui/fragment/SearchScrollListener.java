/*
 * Requests the next page of the current search as the list nears its end. Unlike retry, it keeps
 * the presenter's page index, and it does nothing when no keyword or presenter is set.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.velnonex.baselibrary.widget.LinearScrollListener;

class SearchScrollListener extends LinearScrollListener {

    final SearchFragment fragment;
    SearchScrollListener(SearchFragment fragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int currentPage, int totalItemCount) {
        if(fragment.searchPresenter != null && !TextUtils.isEmpty(fragment.keyword)) {
            fragment.searchPresenter.onNicknameChanged(fragment.keyword);
        }
    }
}
