/*
 * Hands out xUtils database managers for one shared config: magic.db at version 2, with open and
 * upgrade listeners that do nothing.
 */
package com.dorvovo.presenter.config;

import org.xutils.DbManager;
import org.xutils.x;

public class DbHolder {

    private static DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
            .setDbName("magic.db")
            .setDbVersion(2)
            .setDbOpenListener(new NoOpOpenListener())
            .setDbUpgradeListener(new NoOpUpgradeListener());

    public static DbManager getDb() {
        return x.getDb(daoConfig);
    }

    private DbHolder() {
    }
}
