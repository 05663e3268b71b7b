/*
 * Checks GameSdkConfig's stored identity under Robolectric. Before each test, SdkCoreData gets the
 * application context, and the test drives the static setters and getters. Results are checked in
 * the preferences file through SharedPreferencesUtil, or in the UniqueIdNotifier log through
 * ShadowLog. A restart is faked by reflection, blanking the in-memory fields so that the getters
 * must fall back to preferences.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bytedance.ttgame.core.BuildConfig;

import g.main.SharedPreferencesUtil;

import java.lang.reflect.Field;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameSdkConfigTest {

    private Context context;

    @Before
    public void setUp() {
        // The same context is read back so tests can inspect the preferences file directly.
        SdkCoreData.getInstance().setAppContext(RuntimeEnvironment.getApplication());
        context = SdkCoreData.getInstance().getAppContext();
    }

    /** What a new process holds in memory: nothing but the preferences carry over. */
    private static void restartProcess() throws Exception {
        // An empty adid and a null uniqueIdLast are each read as unset, so the getters must then
        // go back to the preferences file.
        setInMemory("adid", "");
        setInMemory("uniqueIdLast", null);
    }

    private static void setInMemory(String name, String value) throws Exception {
        // A renamed field throws NoSuchFieldException; set(null, ...) works only because the
        // fields are static.
        Field field = GameSdkConfig.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static int uniqueIdSetLogCount() {
        return ShadowLog.getLogsForTag("UniqueIdNotifier").size();
    }

    @Test
    public void uniqueIdIsKeptAsLastIdAndTakesEffect() throws Exception {
        assertTrue(GameSdkConfig.setUniqueId("uid-1"));
        assertEquals("uid-1", GameSdkConfig.getUniqueId());
        // The id is also stored under unique_id_last, which is why it survives the in-memory wipe
        // below.
        assertEquals("uid-1", SharedPreferencesUtil.getString("unique_id_last", context, ""));
        // The notifier logs the id it reads back, so the message proves the new value was in place
        // when it was notified.
        assertTrue(ShadowLog.getLogsForTag("UniqueIdNotifier").get(0).msg.contains("uid-1"));
        restartProcess();
        assertEquals("uid-1", GameSdkConfig.getsUniqueIdLast());
    }

    @Test
    public void emptyOrNullUniqueIdIsRefusedAndKeepsTheLastId() {
        GameSdkConfig.setUniqueId("uid-2");
        int logs = uniqueIdSetLogCount();
        // A refused id still replaces the current id (empty, then null), but it leaves the last
        // id, its stored copy and the log count unchanged.
        assertFalse(GameSdkConfig.setUniqueId(""));
        assertEquals("", GameSdkConfig.getUniqueId());
        assertFalse(GameSdkConfig.setUniqueId(null));
        assertNull(GameSdkConfig.getUniqueId());
        assertEquals("uid-2", GameSdkConfig.getsUniqueIdLast());
        assertEquals("uid-2", SharedPreferencesUtil.getString("unique_id_last", context, ""));
        assertEquals(logs, uniqueIdSetLogCount());
    }

    @Test
    public void adidIsKeptAndReadBackAfterRestart() throws Exception {
        GameSdkConfig.setAdid("ad-1");
        assertEquals("ad-1", GameSdkConfig.getAdid());
        assertEquals("ad-1", SharedPreferencesUtil.getString("adid", context, ""));
        restartProcess();
        assertEquals("ad-1", GameSdkConfig.getAdid());
    }

    @Test
    public void memoryWinsOverPreferencesWhileSet() {
        GameSdkConfig.setAdid("ad-memory");
        GameSdkConfig.setUniqueId("uid-memory");
        // While memory holds values, direct writes to preferences are ignored by both getters.
        SharedPreferencesUtil.putString("adid", "ad-stored", context);
        SharedPreferencesUtil.putString("unique_id_last", "uid-stored", context);
        assertEquals("ad-memory", GameSdkConfig.getAdid());
        assertEquals("uid-memory", GameSdkConfig.getsUniqueIdLast());
        // Blanking adid in memory makes getAdid fall back to whatever preferences hold, which is
        // rewritten just before the read.
        GameSdkConfig.setAdid("");
        SharedPreferencesUtil.putString("adid", "ad-stored", context);
        assertEquals("ad-stored", GameSdkConfig.getAdid());
    }

    @Test
    public void resetUserInfoClearsOnlyTheSessionFields() {
        GameSdkConfig.setUniqueId("uid-3");
        GameSdkConfig.setsUserId(42L);
        GameSdkConfig.setAccessToken("token");
        GameSdkConfig.setLoginWay("mail");
        GameSdkConfig.setsIsVerify(true);
        GameSdkConfig.setAdid("ad-3");
        GameSdkConfig.setLoginType("guest");
        GameSdkConfig.setIsExitLogout(true);
        GameSdkConfig.roleId = "role";

        GameSdkConfig.resetUserInfo();

        // The first five values are the session ones that reset clears; last unique id, adid,
        // login type, exit-logout flag and roleId stay as set.
        assertEquals("", GameSdkConfig.getUniqueId());
        assertEquals(0L, GameSdkConfig.getsUserId());
        assertEquals("", GameSdkConfig.getAccessToken());
        assertNull(GameSdkConfig.getLoginWay());
        assertFalse(GameSdkConfig.getsIsVerify());
        assertEquals("uid-3", GameSdkConfig.getsUniqueIdLast());
        assertEquals("ad-3", GameSdkConfig.getAdid());
        assertEquals("guest", GameSdkConfig.getLoginType());
        assertTrue(GameSdkConfig.isIsExitLogout());
        assertEquals("role", GameSdkConfig.roleId);
    }

    @Test
    public void eachLoginIdIsAFreshUuid() {
        GameSdkConfig.setLoginId();
        String first = GameSdkConfig.getLoginId();
        GameSdkConfig.setLoginId();
        // Round-tripping through UUID.fromString shows the id is a canonical lowercase UUID
        // string.
        assertEquals(first, UUID.fromString(first).toString());
        assertNotEquals(first, GameSdkConfig.getLoginId());
    }

    @Test
    public void versionConstantsAgree() throws Exception {
        // APP_ID is a String, so it is parsed before comparing it with OVERSEA_AID; a non-numeric
        // value fails with NumberFormatException.
        assertEquals(GameSdkConfig.OVERSEA_AID, Integer.parseInt(BuildConfig.APP_ID));
        assertEquals(GameSdkConfig.SDK_VERSION, BuildConfig.VERSION_NAME);
        String[] packages = {"core", "rocketapi", "module.log.api", "module.abtest.api", "module.gameinfo.api",
                "module.cdkey.api", "module.godzilla.api", "module.crash.api", "module.loccom.api",
                "module.fileupload.api", "module.netdiagnose.api", "module.privacy.api", "module.notice.api",
                "module.floating.api"};
        // Each listed module's BuildConfig must name its own package as APPLICATION_ID and carry
        // the SDK's VERSION_NAME, so all of them ship at one version.
        for (String name : packages) {
            Class<?> buildConfig = Class.forName("com.bytedance.ttgame." + name + ".BuildConfig");
            assertEquals(buildConfig.getPackage().getName(), buildConfig.getField("APPLICATION_ID").get(null));
            assertEquals(GameSdkConfig.SDK_VERSION, buildConfig.getField("VERSION_NAME").get(null));
        }
    }
}
