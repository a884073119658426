/*
 * Handles taps on the home page list built by IndexPageAdapter. Segment and video taps go to
 * AccountNavigator. A banner tap opens the profile for a signed-in user; otherwise it shows a
 * login guide dialog, which is created once and kept on the fragment. Plain item clicks and long
 * clicks do nothing.
 */
package cn.dorvovo.mobile.gui.fragment;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.IndexPageAdapter;
import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;
import cn.dorvovo.mobile.navigation.AccountNavigator;

import com.dorvovo.presenter.presenter.LoginSession;

import io.swagger.client.model.IndexPageSeg;
import io.swagger.client.model.Video;

class IndexItemListener implements IndexPageAdapter.IndexPageListener {
    /**
     * Package-private so LoginGuideListener can reach the fragment's context.
     */
    final IndexPageFragment fragment;

    IndexItemListener(final IndexPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final IndexPageSeg seg, final int pos) {
    }

    @Override
    public void onItemLongClick(final IndexPageSeg seg, final int pos) {
    }

    @Override
    public void onSegmentClick(final IndexPageSeg seg, int pos, int adapterPosition) {
        // A null action id becomes 0 and a null search size becomes -1 before the call reaches the
        // navigator.
        AccountNavigator.openSegmentAction(fragment.getContext(), seg.getActionType(),
                seg.getActionTypeId() == null ? 0 : seg.getActionTypeId(),
                seg.getActionSearchKeywords(), seg.getTitle(),
                seg.getActionSearchSize() == null ? -1 : seg.getActionSearchSize());
    }

    @Override
    public void onVideoClick(final Video video, final int pos, int offset) {
        AccountNavigator.openVideo(fragment.getContext(), video, video.getId());
    }

    @Override
    public void onBannersClick() {
        // Signed-in users go to the recommend feed and never see the guide dialog.
        if (LoginSession.getInstance().isLoggedIn()) {
            AccountNavigator.openProfile(fragment.getContext());
            return;
        }

        // Caching the dialog in the fragment means repeated banner taps reuse one dialog and one
        // LoginGuideListener.
        if (fragment.guideDialog == null) {
            // The title is empty. The guide text is the message, with the login-soon label on the
            // positive button and login-later on the negative.
            fragment.guideDialog = new ConfirmDialog(fragment.getContext(), "",
                    fragment.getString(R.string.guide_login_title),
                    fragment.getString(R.string.login_soon),
                    fragment.getString(R.string.title_login_later));
            fragment.guideDialog.setCallback(new LoginGuideListener(this));
        }

        fragment.guideDialog.show();
    }
}
