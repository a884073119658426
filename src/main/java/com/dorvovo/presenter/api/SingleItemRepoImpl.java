/*
 * Loads one item by id by starting a SingleItemTask that holds this repository, the caller's
 * callback and the id.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.callback.SingleItemRepo;

import org.xutils.x;

public class SingleItemRepoImpl implements SingleItemRepo {

    @Override
    public void loadItem(int itemId, Callback callback) {
        x.task().start(new SingleItemTask(this, callback, itemId));
    }
}
