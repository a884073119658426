/*
 * Runnable that, when run, smooth-scrolls the owner's videoList to the position captured at
 * construction.
 */
package cn.dorvovo.mobile.adapter.holder;

class ScrollToPositionTask implements Runnable {
    final ShowDetailView owner;
    final int position;

    ScrollToPositionTask(ShowDetailView owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        owner.videoList.smoothScrollToPosition(position);
    }
}
