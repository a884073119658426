/*
 * Presenter interface told each new progress value.
 */
package com.dorvovo.presenter.presenter;

public interface ProgressView extends BasePresenter{

    void onProgressChanged(int progress);
}
