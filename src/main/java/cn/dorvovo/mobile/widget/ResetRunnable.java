/*
 * Runnable that calls the layout's resetTargetLayout when run, so the reset can be handed to
 * anything that takes a Runnable.
 */
package cn.dorvovo.mobile.widget;

class ResetRunnable implements Runnable {
    ResetRunnable(SuperSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    final SuperSwipeRefreshLayout layout;

    @Override
    public void run() {

        layout.resetTargetLayout();
    }
}
