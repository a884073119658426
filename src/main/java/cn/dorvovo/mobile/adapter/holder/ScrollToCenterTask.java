/*
 * Runnable that smoothly scrolls the owner's video list to the middle index of a given video list.
 */
package cn.dorvovo.mobile.adapter.holder;

import java.util.List;

class ScrollToCenterTask implements Runnable {
    final ShowDetailView owner;
    final List videos;

    ScrollToCenterTask(ShowDetailView owner, List videos) {
        this.owner = owner;
        this.videos = videos;
    }

    @Override
    public void run() {
        // The size is read when the task runs, not when it is posted. With 5 videos the target is
        // position 2, and with 4 it is also 2.
        owner.videoList.smoothScrollToPosition(videos.size() / 2);
    }
}
