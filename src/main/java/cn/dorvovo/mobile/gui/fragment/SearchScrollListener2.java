/*
 * Fetches the next page of search results when the video list nears its end, by asking the owner's
 * presenter again for the current keyword.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.velnonex.baselibrary.widget.LinearScrollListener;

class SearchScrollListener2 extends LinearScrollListener {

    final SearchVideoFragment owner;

    SearchScrollListener2(SearchVideoFragment owner, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.owner = owner;
    }

    @Override
    public void onLoadMore(int currentPage, int totalCount) {
        // Unlike search and retry, this does not reset the page index, so the presenter's own
        // index decides which page comes next. Without a presenter or keyword the scroll does
        // nothing.
        if (owner.presenter != null && !TextUtils.isEmpty(owner.keyword))
            owner.presenter.onAvatarChanged(owner.keyword);
    }
}
