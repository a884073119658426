/*
 * Upgrade listener that leaves the database as it is on any version change.
 */
package com.dorvovo.presenter.config;

import org.xutils.DbManager;

final class NoOpUpgradeListener implements DbManager.DbUpgradeListener {

    @Override
    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {

    }
}
