/*
 * Makes the intro text and the enter button visible once the player reports that the video is
 * prepared; the MediaPlayer argument is not used.
 */
package cn.dorvovo.mobile.gui;

import android.media.MediaPlayer;
import android.view.View;

import cn.dorvovo.mobile.player.VideoPlayer;

/**
 * 介绍视频准备完成监听。
 */
class IntroduceVideoPreparedListener implements VideoPlayer.PreparedCallback {

    final IntroduceVideoActivity activity;

    IntroduceVideoPreparedListener(IntroduceVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Both views are shown together, so the text and the button appear at the same moment.
        activity.introduceText.setVisibility(View.VISIBLE);
        activity.enterButton.setVisibility(View.VISIBLE);
    }
}
