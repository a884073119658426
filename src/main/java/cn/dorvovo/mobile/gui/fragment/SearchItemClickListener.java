/*
 * Handles taps on search results. A row tap opens the show's details with the show object. A
 * subscribe tap either starts onDownloadStarted or, for a show already subscribed, stores its id
 * and shows the confirm dialog. The data arrives as Object and is cast to Show.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.content.Intent;

import cn.dorvovo.mobile.adapter.ShowListAdapter;
import cn.dorvovo.mobile.gui.ShowDetailActivity;

import io.swagger.client.model.Show;

class SearchItemClickListener implements ShowListAdapter.ShowSubscribeListener {
    final SearchFragment fragment;

    SearchItemClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Object data, int position) {
        openShow((Show) data, position);
    }

    @Override
    public void onSubscribeClick(Object data, int position) {
        handleSubscribe((Show) data, position);
    }

    public void handleSubscribe(Show show, int position) {
        // A null isSubscribe counts as not subscribed.
        if(show.getIsSubscribe() != null && show.getIsSubscribe()) {
            fragment.pendingShowId = show.getId();
            fragment.subscribeDialog.show();
        } else {
            fragment.followPresenter.onDownloadStarted(show.getId());
        }
    }

    public void openShow(Show show, int position) {
        Intent intent = new Intent(fragment.getContext(), ShowDetailActivity.class);
        intent.putExtra("data", show);
        fragment.startActivity(intent);
    }
}
