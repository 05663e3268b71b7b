package g.main;

import android.util.Log;

import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;

public class aym {

    private static final String TAG = "aym";

    /**
     * Called once a new non-empty unique id is stored.
     */
    public static void IU() {
        Log.i(TAG, "unique id took effect: " + GameSdkConfig.getUniqueId());
    }
}
