/*
 * Keeps one greenDAO DaoSession over partybuilding.db for the whole app. getInstance hands out the
 * single manager, and init or getDaoSession opens the database only on the first call. Both
 * methods lock on the manager, so callers racing on that first call still open the database once.
 */
package com.eltelix.partybuildingredcloud.dao;

import android.content.Context;

/**
 * 本地数据库管理：打开 greenDAO 数据库，全应用共用一个 DaoSession。
 */
public class DaoManager {

    private static final String DB_NAME = "partybuilding.db";

    private static DaoManager instance;

    private DaoSession daoSession;

    private DaoManager() {
    }

    public static synchronized DaoManager getInstance() {
        if (instance == null) {
            instance = new DaoManager();
        }
        return instance;
    }

    /**
     * 打开数据库（已打开则不再重复）
     */
    public synchronized void init(Context context) {
        if (daoSession == null) {
            // The application context is passed to the helper rather than the caller's context, so
            // the helper never holds on to a short-lived context such as an Activity.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME, null);
            daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
        }
    }

    /**
     * 取得 DaoSession，未打开时先打开数据库
     */
    public synchronized DaoSession getDaoSession(Context context) {
        init(context);
        return daoSession;
    }
}
