package cn.com.oblenex.venvy.widget;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {

    final UsetMediaContoller controller;

    PlayPauseClickListener(UsetMediaContoller controller) {
        this.controller = controller;
    }

    /**
     * Pausing keeps the controls up (show(0)), like a double tap; playing shows them as usual.
     */
    @Override
    public void onClick(View v) {
        // The player must be set through setMediaPlayer before the first click.
        if (controller.player.isPlaying()) {
            controller.player.pause();
            controller.show(0);
        } else {
            controller.player.start();
            controller.show();
        }
        // Updates the label at once; the progress update that show() sends does this later, and
        // skips it while seeking.
        controller.updatePausePlay();
    }
}
