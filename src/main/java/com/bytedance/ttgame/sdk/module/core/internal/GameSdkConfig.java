/*
 * Holds process-wide static state for the current SDK session: server and role fields, access
 * token, user id, login flags and a random login id. Most members are plain accessors over static
 * fields with no synchronization. The adid and the last unique id are also written to shared
 * preferences, and their getters fall back to the stored values when the in-memory field is null
 * or empty, so both survive a restart. resetUserInfo clears only the core login fields and leaves
 * the rest in place.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import android.text.TextUtils;

import com.bytedance.ttgame.framework.module.util.StringUtil;

import g.main.SharedPreferencesUtil;
import g.main.UniqueIdNotifier;

import java.util.UUID;

public class GameSdkConfig {

    public static final int DOMESTIC_AID = 1781;
    public static final int OVERSEA_AID = 1782;

    /* 海内外GSDK MSDKid */
    public static final int DOMESTIC_SDK_APP_ID = 2292;
    public static final int OVERSEA_SDK_APP_ID = 2293;
    public static final String GLOBAL_SDK_VERSION = "2.9.0-alpha29";
    /**
     * over sea/global SDK version
     */
    public static final String SDK_VERSION = "2.9.0-alpha29";
    /**
     * 用于向游戏告知退出登陆的广播
     */
    public static final String LOGOUT_BROADCAST_ACTION = "com.bytedance.ttgame.module.account.LOGOUT";
    public static final String LOGOUT_BROADCAST_DATA_SDKOPENID = "gsdk_sdk_open_id";

    /**
     * Public and mutable with no accessors, so callers assign these directly; they start as empty
     * strings rather than null.
     */
    public static String serverID = "";
    public static String roleId = "";
    public static String roleName = "";

    /**
     * Unlike the other string fields, this starts as null.
     */
    public static String boeHeader = null;

    private static String accessToken = "";
    private static String adid = "";
    private static String uniqueId = "";
    /**
     * Stays null until the first non-empty setUniqueId in this process, so until then
     * getsUniqueIdLast reads from preferences.
     */
    private static String uniqueIdLast = null;
    /**
     * Zero means no user; resetUserInfo restores this value.
     */
    private static long userId = 0L;
    private static String loginWay;
    private static String awemeName;
    private static String userCreateTime = "";
    private static boolean isVerify = false;

    private static String gmPatchVersion = "";

    public static boolean isIsSwitchLogout() {
        return isSwitchLogout;
    }

    public static void setIsSwitchLogout(boolean isSwitchLogout) {
        GameSdkConfig.isSwitchLogout = isSwitchLogout;
    }

    public static boolean isIsExitLogout() {
        return isExitLogout;
    }

    public static void setIsExitLogout(boolean isExitLogout) {
        GameSdkConfig.isExitLogout = isExitLogout;
    }

    /**
     * Declared after their accessors, which is harmless because the fields are only read inside
     * methods.
     */
    private static boolean isSwitchLogout = false;
    private static boolean isExitLogout = false;

    private static String loginId = "";
    private static int uiFlag = 0;

    private static boolean isCreateVisitor = false;

    private static String loginType;
    private static String phoneLoginType;

    /**
     * An empty or null id still overwrites the in-memory value and returns false, but does not
     * touch the persisted last id or call UniqueIdNotifier.onUniqueIdSet(); only a non-empty id
     * updates both, so getsUniqueIdLast keeps the previous login's id after a clear.
     */
    public static boolean setUniqueId(String uniqueId){
        // TextUtils.isEmpty treats both null and "" as empty.
        if (!TextUtils.isEmpty(uniqueId)) {
            GameSdkConfig.uniqueId = uniqueId;
            // Saving runs before onUniqueIdSet, so a call to getsUniqueIdLast made during that
            // notification already returns the new id.
            saveUniqueIdLast(uniqueId);
            UniqueIdNotifier.onUniqueIdSet();
            return true;
        }else{
            GameSdkConfig.uniqueId = uniqueId;
            return false;
        }
    }

    public static String getUniqueId(){
        return GameSdkConfig.uniqueId;
    }


    public static String getAccessToken() {
        return accessToken;
    }

    public static void setAccessToken(String accessToken) {
        GameSdkConfig.accessToken = accessToken;
    }

    public static void setAdid(String adid) {
        GameSdkConfig.adid = adid;
        // Every call writes to preferences, including an empty value, and needs SdkCoreData to
        // already hold an application context.
        SharedPreferencesUtil.putString("adid", adid, SdkCoreData.getInstance().getAppContext());
    }

    // Falls back to the persisted value when nothing is set in memory.
    public static String getAdid(){
        // After a restart the field is "", so the value is read from the "adid" preference, with
        // "" as the default when nothing was stored.
        if(! StringUtil.isNullOrEmpty(adid)){
            return adid;
        }else{
            return SharedPreferencesUtil.getString("adid", SdkCoreData.getInstance().getAppContext(), "");
        }
    }


    // Falls back to the persisted value when nothing is set in memory.
    public static String getsUniqueIdLast(){
        if(! StringUtil.isNullOrEmpty(uniqueIdLast)){
            return uniqueIdLast;
        } else{
            // Reads the same "unique_id_last" key that saveUniqueIdLast writes, with "" as the
            // default.
            return SharedPreferencesUtil.getString("unique_id_last", SdkCoreData.getInstance().getAppContext(), "");
        }
    }

    private static void saveUniqueIdLast(String uniqueIdLast){
        GameSdkConfig.uniqueIdLast = uniqueIdLast;
        SharedPreferencesUtil.putString("unique_id_last", uniqueIdLast, SdkCoreData.getInstance().getAppContext());
    }

    public static long getsUserId(){
        return GameSdkConfig.userId;
    }

    public static void setsUserId(long userId){
        GameSdkConfig.userId = userId;
    }

    public static String getLoginWay(){
        return GameSdkConfig.loginWay;
    }

    public static void setLoginWay(String loginWay){
        GameSdkConfig.loginWay = loginWay;
    }

    public static String getAwemeName() {
        return awemeName;
    }

    public static void setAwemeName(String awemeName) {
        GameSdkConfig.awemeName = awemeName;
    }

    public static String getUserCreateTime() {
        return userCreateTime;
    }

    public static void setUserCreateTime(String userCreateTime) {
        GameSdkConfig.userCreateTime = userCreateTime;
    }

    public static boolean getsIsVerify() {
        return isVerify;
    }

    public static void setsIsVerify(boolean isVerify) {
        GameSdkConfig.isVerify = isVerify;
    }

    public static void setGMPatchVersion(String patchVersion){
        GameSdkConfig.gmPatchVersion = patchVersion;
    }

    public static String getGMPatchVersion(){
        return GameSdkConfig.gmPatchVersion;
    }


    public static String getLoginId() {
        return loginId;
    }

    /**
     * Takes no argument and generates a fresh random UUID on each call; getLoginId returns ""
     * until this is first called.
     */
    public static void setLoginId() {
        GameSdkConfig.loginId = UUID.randomUUID().toString();
    }

    public static int getUiFlag(){
        return uiFlag;
    }

    public static void setUiFlag(int uiFlag) {
        GameSdkConfig.uiFlag = uiFlag;
    }

    public static boolean isIsCreateVisitor() {
        return isCreateVisitor;
    }

    public static void setIsCreateVisitor(boolean isCreateVisitor) {
        GameSdkConfig.isCreateVisitor = isCreateVisitor;
    }

    public static void setLoginType(String loginType) {
        GameSdkConfig.loginType = loginType;
    }

    public static String getLoginType() {
        return loginType;
    }

    public static String getPhoneLoginType() {
        return phoneLoginType;
    }

    public static void setPhoneLoginType(String phoneLoginType) {
        GameSdkConfig.phoneLoginType = phoneLoginType;
    }

    /**
     * Assigns uniqueId directly instead of going through setUniqueId, so the persisted last id and
     * the notifier are untouched. The adid, role fields, login type, phone login type, aweme name,
     * create time, login id, UI flag and logout flags all keep their values.
     */
    public static void resetUserInfo() {
        GameSdkConfig.uniqueId = "";
        GameSdkConfig.userId = 0L;
        GameSdkConfig.accessToken = "";
        GameSdkConfig.loginWay = null;
        isVerify = false;
    }
}
