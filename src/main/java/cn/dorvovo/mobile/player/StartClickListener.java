/*
 * Handles the start button of the Wi-Fi hint: it requests the loaded video's segments from the
 * presenter and hides the hint.
 */
package cn.dorvovo.mobile.player;

import android.view.View;

class StartClickListener implements View.OnClickListener {
    final VideoPlayerPage owner;

    StartClickListener(VideoPlayerPage videoplayerpage) {
        owner = videoplayerpage;
    }

    @Override
    public void onClick(View view) {
        if (owner.presenter != null && owner.video != null) {
            // Once segments have arrived, taps do nothing.
            if (owner.segmentMsg == null) {
                owner.presenter.onSortChanged(owner.video.getId());
                owner.startLayout.setVisibility(View.GONE);
            }
        }
    }
}
