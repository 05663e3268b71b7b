package g.main;

import android.util.Log;

import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;

public class UniqueIdNotifier {

    /**
     * Tests look up logs by this literal, so renaming it breaks them.
     */
    private static final String TAG = "UniqueIdNotifier";

    /**
     * Called once a new non-empty unique id is stored.
     */
    public static void onUniqueIdSet() {
        Log.i(TAG, "unique id took effect: " + GameSdkConfig.getUniqueId());
    }
}
