/*
 * Database open listener that takes no action when the database opens.
 */
package com.dorvovo.presenter.config;

import org.xutils.DbManager;

final class NoOpOpenListener implements DbManager.DbOpenListener {
    @Override
    public void onDbOpened(DbManager db) {

    }
}
