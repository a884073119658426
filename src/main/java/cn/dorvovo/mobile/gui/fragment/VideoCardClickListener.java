package cn.dorvovo.mobile.gui.fragment;

import android.content.Intent;
import android.view.View;

import cn.dorvovo.mobile.gui.VideoPlayActivity;

/**
 * This belongs to VideoItemFragment and opens the player with the card's Video in the extra
 * "video".
 */
class VideoCardClickListener implements View.OnClickListener {

    final VideoItemFragment owner;

    VideoCardClickListener(VideoItemFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A card built without arguments has no video, and a tap then does nothing. Video goes in
        // as a Serializable extra.
        if (owner.video != null) {
            Intent intent = new Intent(owner.getContext(), VideoPlayActivity.class);
            intent.putExtra("video", owner.video);
            owner.startActivity(intent);
        }
    }
}
