/*
 * Presenter interface told when a modal is dismissed.
 */
package com.dorvovo.presenter.presenter;

public interface ModalView extends BasePresenter {

    void onModalDismissed();
}
