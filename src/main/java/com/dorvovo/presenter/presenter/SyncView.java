/*
 * Presenter interface told when a sync starts, of its range and when it finishes, with type and
 * maximum size.
 */
package com.dorvovo.presenter.presenter;

public interface SyncView extends BasePresenter{

    void onSyncStarted(int maxSize);

    void onSyncRange(int syncType, int maxSize);

    void onSyncDone(int syncType,int maxSize);
}
