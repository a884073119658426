/*
 * Seek bar callbacks for the media controller. Progress runs 0 to 1000 and maps to a position as
 * duration * progress / 1000. Dragging updates the time text, and releasing seeks the player,
 * unmutes and clears isSeeking. Start and stop must pair, since start sets isSeeking and may mute
 * the music stream.
 */
package cn.com.oblenex.venvy.widget;

import android.media.AudioManager;
import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final UsetMediaContoller controller;

    SeekBarListener(final UsetMediaContoller controller) {
        this.controller = controller;
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        // While the thumb is dragged the controls stay up for an hour, and the pending
        // MSG_SHOW_PROGRESS is dropped so it can't act mid-drag.
        controller.isSeeking = true;
        controller.show(3600000);
        controller.handler.removeMessages(UsetMediaContoller.MSG_SHOW_PROGRESS);

        if (controller.muteWhileSeeking) {
            controller.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
        if (fromuser) {
            // We're not interested in programmatically generated changes to
            // the progress bar's position.
            long duration = controller.duration;
            // E.g. duration 240000 and progress 250 give 60000.
            long newposition = (duration * progress) / 1000L;
            String time = UsetMediaContoller.formatTime(newposition);
            controller.showText(time, 1500);
            controller.timeView.setText(time);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        if (!controller.muteWhileSeeking) {
            // With muteWhileSeeking off, this seek runs in addition to the one at the end, which
            // runs only when duration is nonzero.
            controller.player.seekTo((int) ((controller.duration * bar.getProgress()) / 1000L));
        }
        controller.show(3000);

        // Unmuting happens whether or not muteWhileSeeking muted the stream at start.
        controller.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        controller.isSeeking = false;

        final long duration = controller.duration;
        // A zero duration returns here, which also keeps the division below from dividing by zero.
        if (duration == 0) {
            return;
        }

        long newposition = (duration * bar.getProgress()) / 1000L;
        // The bar is set to the progress the position maps back to: duration 240000, progress 250
        // gives 60000, then 250 again.
        controller.seekBar.setProgress((int) (1000L * newposition / duration));
        controller.player.seekTo((int) newposition);
    }
}
