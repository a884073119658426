package cn.dorvovo.mobile.player;

import cn.com.oblenex.venvy.widget.UsetMediaContoller;

/**
 * Reloads the stream when the user picks a different quality, keeping the current position.
 */
class QualitySelectionListener implements UsetMediaContoller.b {
    final VideoPlayerPage owner;

    QualitySelectionListener(VideoPlayerPage videoplayerpage) {
        owner = videoplayerpage;
    }

    @Override
    public void a(String s) {
        // Quality is set in showSegments, so it is non-null whenever segmentMsg is; picking the
        // current quality does nothing.
        if (owner.segmentMsg != null && !owner.quality.equals(s)) {
            // Saved here and applied by the prepared listener after the new source loads.
            owner.resumePosition = owner.player.getCurrentPosition();
            owner.quality = s;
            owner.play(owner.segmentMsg.getSegmentList(s));
        }
    }

    @Override
    public boolean a() {
        return false;
    }
}
