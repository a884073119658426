package cn.dorvovo.mobile.gui;

import android.view.View;

import cn.dorvovo.mobile.gui.fragment.VideoListFragment5;

class PlayHistoryClickListener implements View.OnClickListener {
    final PlayHistoryActivity activity;

    PlayHistoryClickListener(PlayHistoryActivity activity) {
        this.activity = activity;
    }

    /**
     * Clears the list of the current page only; an index outside the fragment list is ignored.
     * Every page is assumed to be a VideoListFragment5.
     */
    @Override
    public void onClick(View view) {
        int pos = activity.pages.getCurrentItem();
        if (activity.fragments != null && activity.fragments.size() > pos &&
                pos >= 0) {
            ((VideoListFragment5) activity.fragments.get(pos)).clearAll();
        }
    }
}
