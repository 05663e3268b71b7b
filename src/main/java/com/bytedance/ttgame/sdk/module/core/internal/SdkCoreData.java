/*
 * Keeps one process-wide application context in an eagerly created singleton; it reads null until
 * set.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import android.content.Context;

public class SdkCoreData {

    private static final SdkCoreData INSTANCE = new SdkCoreData();

    private Context appContext;

    public static SdkCoreData getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context context) {
        // Keeps the application-wide context rather than the one passed in.
        this.appContext = context.getApplicationContext();
    }
}
