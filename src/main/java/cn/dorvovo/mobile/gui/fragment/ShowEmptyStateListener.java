/*
 * Handles the two actions of ShowListFragment's state view. Subscribing opens ShowBoxPageActivity
 * with the recommend flag set to true. Retrying repeats the onTopicSelected call that initData
 * makes, using the current session's user id.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.content.Intent;

import cn.dorvovo.mobile.gui.ShowBoxPageActivity;
import cn.dorvovo.mobile.ui.SubscribeViewState;

import com.dorvovo.presenter.presenter.LoginSession;

class ShowEmptyStateListener implements SubscribeViewState.SubscribeListener {
    final ShowListFragment fragment;

    ShowEmptyStateListener(ShowListFragment showListFragment) {
        this.fragment = showListFragment;
    }

    @Override
    public void onSubscribe() {
        Intent intent = new Intent(this.fragment.getContext(), ShowBoxPageActivity.class);
        intent.putExtra("recommend", true);
        this.fragment.startActivity(intent);
    }

    @Override
    public void onRetry() {
        this.fragment.showPresenter.onTopicSelected(LoginSession.getInstance().getUserId());
    }
}
