/*
 * Keeps DiscoverFragment's floating date header in step with the list while it scrolls. It reads
 * the first visible row, hides the header near the top, and otherwise shows the week and date of
 * the video or union item under that row. It also toggles swipe refresh at the top of the list. It
 * reaches straight into the owner's layoutManager, adapter, header views, currentDate and
 * swipeRefreshLayout, so these must be set up before scrolling starts.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velnonex.baselibrary.util.DateUtil;

import io.swagger.client.model.ListItem;

/**
 * 日期滚动监听
 */

class DateHeaderScrollListener extends RecyclerView.OnScrollListener {

    final DiscoverFragment owner;

    DateHeaderScrollListener(DiscoverFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int position = owner.layoutManager.findFirstVisibleItemPosition();
        if (position < 2) {
            owner.recommendLayout.setVisibility(View.GONE);
        }
        // The first two adapter rows come before the data list, so row n maps to data index n - 2.
        // For example, first visible row 5 reads data item 3, and only if the data holds more than
        // 3 items.
        if (position >= 2 && position - 2 < owner.adapter.getData().size()) {
            owner.recommendLayout.setVisibility(View.VISIBLE);
            ListItem listItem = owner.adapter.getData().get(position - 2);
            ListItem.ItemTypeEnum itemTypeEnum = listItem.getItemType();
            if (itemTypeEnum == ListItem.ItemTypeEnum.video || itemTypeEnum == ListItem.ItemTypeEnum.union) {
                // The labels are rewritten only when the calendar day changes, so scrolling within
                // one day touches no text. A null timedrop leaves the current date as it was.
                if (!DateUtil.isSameDay(listItem.getTimedrop(), owner.currentDate)) {
                    if (listItem.getTimedrop() != null) {
                        owner.currentDate = listItem.getTimedrop();
                        owner.weekView.setText(DateUtil.formatWeek(owner.currentDate));
                        owner.dateView.setText(DateUtil.formatDate(owner.currentDate));
                    }
                }
            }
        }
        // Swipe refresh is enabled only while the list is at its top.
        if (position == 0 && owner.swipeRefreshLayout != null) {
            owner.swipeRefreshLayout.setEnabled(recyclerView.getScrollY() == 0);
        }
    }

}
