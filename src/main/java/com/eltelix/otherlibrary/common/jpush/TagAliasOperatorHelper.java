/*
 * Keeps the current push alias in memory in one shared instance: handleAction applies an add, set
 * or delete request and getAlias reads the result. Both methods are synchronized on that instance,
 * so a read never sees a half-applied change. Nothing is sent anywhere, and the alias is gone when
 * the process ends.
 */
package com.eltelix.otherlibrary.common.jpush;

import android.content.Context;
import android.util.Log;

/**
 * 推送别名的设置、删除。
 * 推送服务在这里不可用：别名只记在本机（内存）。
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";

    private static final int ACTION_ADD = 1;
    private static final int ACTION_SET = 2;
    private static final int ACTION_DELETE = 3;

    /**
     * 操作序号，每次操作前加一
     */
    public static int sequence = 1;

    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    // 当前绑定的别名
    private String alias;

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 执行一次别名操作
     */
    public synchronized void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        // Null requests and requests not flagged as alias actions are ignored without any log.
        if (tagAliasBean == null || !tagAliasBean.isAliasAction) {
            return;
        }
        switch (tagAliasBean.action) {
            // Add and set both replace the whole alias, delete clears it to null, and any other
            // action code logs a warning and leaves the alias unchanged.
            case ACTION_ADD:
            case ACTION_SET:
                alias = tagAliasBean.alias;
                break;
            case ACTION_DELETE:
                alias = null;
                break;
            default:
                Log.w(TAG, "unsupport alias action type");
                return;
        }
        // The sequence argument is only logged; the static sequence field is not read or changed
        // here.
        Log.i(TAG, "sequence:" + sequence + ", action:" + tagAliasBean.action + ", alias:" + alias);
    }

    /**
     * 当前绑定的别名
     */
    public synchronized String getAlias() {
        return alias;
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
