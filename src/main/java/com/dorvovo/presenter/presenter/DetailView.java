/*
 * Presenter interface told the id whose detail has finished loading.
 */
package com.dorvovo.presenter.presenter;

public interface DetailView extends BasePresenter {

    void onDetailLoaded(int id);
}
