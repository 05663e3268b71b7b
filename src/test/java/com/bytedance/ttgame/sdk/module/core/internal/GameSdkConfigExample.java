/*
 * Walks GameSdkConfig through one login session: set the application context, store identity and
 * session values, clear them with resetUserInfo, then make a new login id. All six values are
 * printed after each stage, so the output shows which of them survive a reset.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import com.bytedance.ttgame.core.BuildConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The caller's part, run on Robolectric's Android: hand the application context in, then use
 * GameSdkConfig. Prints what it gives back; asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSdkConfigExample {

    private static void print(String step) {
        System.out.println("step: " + step);
        System.out.println("unique id: " + GameSdkConfig.getUniqueId());
        System.out.println("last unique id: " + GameSdkConfig.getsUniqueIdLast());
        System.out.println("adid: " + GameSdkConfig.getAdid());
        System.out.println("login id: " + GameSdkConfig.getLoginId());
        System.out.println("user id: " + GameSdkConfig.getsUserId());
        System.out.println("access token: " + GameSdkConfig.getAccessToken());
    }

    @Test
    public void run() {
        // Set before any GameSdkConfig call, as the test's setUp also does, so calls that need a
        // context find one.
        SdkCoreData.getInstance().setAppContext(RuntimeEnvironment.getApplication());
        System.out.println("app id: " + BuildConfig.APP_ID);
        System.out.println("version name: " + BuildConfig.VERSION_NAME);

        GameSdkConfig.setUniqueId("player-0001");
        GameSdkConfig.setAdid("ad-0001");
        GameSdkConfig.setsUserId(1001L);
        GameSdkConfig.setAccessToken("token-0001");
        print("after login");

        // Going by the test, this clears unique id, user id and access token, while the last
        // unique id and adid remain.
        GameSdkConfig.resetUserInfo();
        print("after resetUserInfo");

        GameSdkConfig.setLoginId();
        print("after setLoginId");
    }
}
