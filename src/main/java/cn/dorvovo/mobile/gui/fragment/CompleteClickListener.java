/*
 * Complete-button handler on InterestKeywordFragment. It sends the signed-in user's id and the ids
 * of the selected shown tags to the fragment's insert presenter.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.view.View;

import com.dorvovo.presenter.presenter.LoginSession;

class CompleteClickListener implements View.OnClickListener {
    final private InterestKeywordFragment fragment;

    CompleteClickListener(final InterestKeywordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        fragment.insertPresenter.onTagsLoaded(LoginSession.getInstance().getUserId(), fragment.getSelectedIds());
    }
}
