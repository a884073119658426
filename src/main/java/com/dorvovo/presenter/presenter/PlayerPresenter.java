/*
 * Base player presenter: gets time updates, and sets or reports paging by video index and count.
 */
package com.dorvovo.presenter.presenter;

public interface PlayerPresenter extends BasePresenter {

    void onTimeChanged(long time);

    void setPageIndex(int videoIndex);

    void setPageSize(int videoCount);

    int getPageCount();
}
