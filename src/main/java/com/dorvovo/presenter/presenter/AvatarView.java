/*
 * Presenter interface given the new head value when the avatar changes.
 */
package com.dorvovo.presenter.presenter;

public interface AvatarView extends BasePresenter {
    void onAvatarChanged(String newHead);
}
