/*
 * Keeps app state in two private SharedPreferences files: a session store cleared by
 * clearPreferencesHelper, and a "_Forever" store for device IDs, base URL, cached system config
 * and release state. The logged-in user is stored as JSON under APP_USER_INFO, with the user ID
 * and token also kept under their own keys so isLogin and getToken can check them without parsing.
 * The system config is cached as JSON, and saving it also overwrites the base URL and release
 * state. String getters prefix "" so they never return null, and every write uses apply(), which
 * commits in the background.
 */
package com.jalmebex.libcore.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.jalmebex.libcore.AppContext;
import com.jalmebex.libcore.bean.AppConfigBean;
import com.jalmebex.libcore.bean.UserInfoBean;
import com.jalmebex.manager.FLCustomerServiceManager;

import java.util.HashMap;

public class AppPreferencesHelper  {

    private final Gson mGson = JsonUtil.gsonBuilder.create();

    private String prefFileName;
    private final SharedPreferences mPrefs;
    private final SharedPreferences mPrefsForever;

    /**
     * Both file names come only from the package name, so every instance of this helper reads and
     * writes the same two stores.
     */
    public AppPreferencesHelper(Context context) {
        prefFileName = context.getPackageName() + "_preferences";
        mPrefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        mPrefsForever = context.getSharedPreferences(context.getPackageName() + "_Forever", Context.MODE_PRIVATE);
    }

    /**
     * Static, so it reads through AppContext's shared helper rather than a given instance.
     * Example: login type "wx" with an empty token gives false, and "loginOut" with any token also
     * gives false.
     */
    public static boolean isLogin(){
        String loginType = AppContext.getInstance().getSPHelper().getLoginType();
        return !UIUtils.isEmpty(loginType) && !"loginOut".equals(""+loginType) && !UIUtils.isEmpty(AppContext.getInstance().getSPHelper().getToken());
    }

    /**
     * Only the session store is cleared; forever keys such as APP_DEVICE_ID, APP_BASE_URL and
     * BEFORE_LOGIN_TYPE survive.
     */
    public void clearPreferencesHelper() {
        mPrefs.edit().clear().apply();
    }

    public void clearPreferencesHelperForever() {
        mPrefsForever.edit().clear().apply();
    }

    /**
     * The placeholder bean has an empty token, so setUserInfoBean takes its reset branch and
     * clears the stored ID, info and token instead of saving this bean. The bean is returned only
     * for display. The unread count is written through the int overload, so it must be read back
     * with getKeyValue(key, int).
     */
    public  UserInfoBean deleteUserInfo(){
        UserInfoBean userInfo = new UserInfoBean();
        userInfo.setUserId("--");
        userInfo.setNick("已注销");
        userInfo.setHeading("");
        userInfo.setToken("");
        userInfo.setExpTime("尚未开通");
        userInfo.setVipStatus("尚未开通");
        userInfo.setVip("0");
        userInfo.setPoints("0");
        setUserInfoBean(userInfo);
        setVIPState("0");
        AppContext.getInstance().getSPHelper().setKeyValue("KF_MSG_NO_READ_NUM",0);
        return userInfo;
    }

    public String getAppOAID() {
        return "" + mPrefsForever.getString("APP_OA_ID", "");
    }

    public String getBaseUrl() {
        // This default is used until setBaseUrl or setSysConfigBean stores a value.
        return "" + mPrefsForever.getString("APP_BASE_URL", "https://app-server.example/");
    }

    public String getDeviceID() {
        return "" + mPrefsForever.getString("APP_DEVICE_ID", "");
    }

    public String getForeverValue(String key) {
        return "" + mPrefsForever.getString(key, "");
    }

    public String getKeyValue(String key) {
        return "" + mPrefs.getString(key, "");
    }

    public String getLoginType() {
        return getKeyValue("LOGIN_STATE");
    }

    /**
     * Builds a guest bean without saving it, but still has side effects: it clears the global user
     * ID, resets VIP_STATE to "0" and sets the unread count to 0. getUserInfoBean calls this
     * whenever no valid user is stored, so a plain read can trigger these writes.
     */
    public  UserInfoBean getNewUserInfo(){
        // 切换账号重置用户ID
        AppContext.getInstance().setUserID("");
        // 游客状态
        UserInfoBean userInfo = new UserInfoBean();
        userInfo.setUserId("");
        userInfo.setNick("未登录");
        userInfo.setHeading("");
        userInfo.setToken("");
        userInfo.setExpTime("尚未开通");
        userInfo.setVipStatus("尚未开通");
        userInfo.setPoints("0");
        userInfo.setVip("0");
        setVIPState("0");
        AppContext.getInstance().getSPHelper().setKeyValue("KF_MSG_NO_READ_NUM",0);
        return userInfo;
    }
    /**
     * 缓存的发布状态，未缓存时取系统配置中的状态
     */
    public String getReleaseState() {
        // Example: if key_sp_release_state is absent and the cached config has status "1", the
        // result is "1". If neither is set, the result is whatever getStatus returns on a default
        // bean.
        String stateType = getForeverValue("key_sp_release_state");
        if (UIUtils.isEmpty(stateType)) {
            stateType = getSysConfigBean().getStatus();
        }
        return stateType;
    }

    /**
     * Never returns null: an absent cached value, or JSON that parses to an empty result, gives a
     * new default AppConfigBean.
     */
    public AppConfigBean getSysConfigBean() {
        String baseObj = getForeverValue("APP_SYS_CONFIG");
        if (!UIUtils.isEmpty(baseObj)) {
            AppConfigBean baseInfo = JsonUtil.parseJsonToBean(baseObj, AppConfigBean.class);
            return UIUtils.isEmpty(baseInfo) ? new AppConfigBean() : baseInfo;
        }
        return new AppConfigBean();
    }

    public String getSysState() {
        return "" + mPrefsForever.getString("key_sp_sys_state", "");
    }

    public String getToken() {
        return getKeyValue("ACCESS_TOKEN");
    }

    public String getUserId() {
        return mPrefs.getString("APP_USER_ID", "");
    }

    public @NonNull UserInfoBean getUserInfoBean() {
        String userJson = getKeyValue("APP_USER_INFO");
        if (!UIUtils.isEmpty(userJson)) {
            UserInfoBean user = JsonUtil.parseJsonToBean(userJson, UserInfoBean.class);
            // A stored user with no user ID is treated as a guest, just like missing JSON.
            return UIUtils.isEmpty(user) || UIUtils.isEmpty(user.getUserId()) ? getNewUserInfo() : user;
        }
        return getNewUserInfo();
    }

    /**
     * Defaults to "0", so the user counts as non-VIP until setVIPState runs.
     */
    public String getVIPState() {
        return "" + mPrefs.getString("VIP_STATE", "0");
    }

    public void setAppOAID(String OAID) {
        mPrefsForever.edit().putString("APP_OA_ID", OAID).apply();
    }

    public void setBaseUrl(String baseUrl) {
        mPrefsForever.edit().putString("APP_BASE_URL",baseUrl).apply();
    }

    public void setDeviceID(String deviceID) {
        mPrefsForever.edit().putString("APP_DEVICE_ID", deviceID).apply();
    }

    public void setForeverValue(String key, String value) {
        mPrefsForever.edit().putString(key, value).apply();
    }

    public void setKeyValue(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
    }

    /**
     * A non-empty value other than "loginOut" first triggers a system-config refresh. Null, empty
     * or "loginOut" values are stored without one.
     */
    public void setLoginType(String loginType) {
        if (!UIUtils.isEmpty(loginType)) {
            if(!"loginOut".equals(""+loginType)){// 非注销，刷新系统配置
                HttpUtils.refreshAppSysConfig();
            }
        }

        // The forever copy keeps the last login type after clearPreferencesHelper wipes
        // LOGIN_STATE.
        setForeverValue("BEFORE_LOGIN_TYPE", loginType);
        setKeyValue("LOGIN_STATE", loginType);
    }

    public void setReleaseState(String type) {
        mPrefsForever.edit().putString("key_sp_release_state", type).apply();
    }

    /**
     * A null or empty bean is ignored entirely. Otherwise the base URL is always overwritten, even
     * with an empty value, while the release state changes only when the status is non-empty.
     */
    public void setSysConfigBean(AppConfigBean baseInfo) {
        if (UIUtils.isEmpty(baseInfo)) return;
        setBaseUrl(baseInfo.getBaseacturl());

        if (!UIUtils.isEmpty(baseInfo.getStatus())) setReleaseState(baseInfo.getStatus());
        setForeverValue("APP_SYS_CONFIG", JsonUtil.toJson(baseInfo));
    }

    public void setSysState(String sysState) {
        mPrefsForever.edit().putString("key_sp_sys_state", sysState).apply();
    }

    public void setToken(String token) {
        setKeyValue("ACCESS_TOKEN", token);
    }

    /**
     * A null bean or an empty token counts as logout and resets the stored identity. Otherwise the
     * method stores the ID, token, JSON and VIP state, then pushes customer-service tags. The
     * loginType tag is read from storage, so call setLoginType first if the new type should be
     * reported.
     */
    public void setUserInfoBean(UserInfoBean userInfo) {
        if (userInfo == null || UIUtils.isEmpty(userInfo.getToken())) {
            // 切换账号重置用户ID
            AppContext.getInstance().setUserID("");
            setKeyValue("APP_USER_ID", "");
            setKeyValue("APP_USER_INFO", "");
            setKeyValue("ACCESS_TOKEN", "");
            setKeyValue("APP_USER_INFO", "");

            setVIPState("0");
            return;
        }

        // 切换账号重置用户ID
        AppContext.getInstance().setUserID(userInfo.getUserId());

        setKeyValue("APP_USER_ID", userInfo.getUserId());
        setKeyValue("ACCESS_TOKEN", userInfo.getToken());
        setKeyValue("APP_USER_INFO", JsonUtil.toJson(userInfo));
        setVIPState(userInfo.getIsVip() + "");

        Context context = AppContext.getInstance().getContext();

        // 设置客户属性
        HashMap userTags = new HashMap<>();
        userTags.put("version", "" + AppUtils.getAppVersionName());
        userTags.put("id", "" + userInfo.getUserId());
        userTags.put("uid", "" + userInfo.getUserId());
        userTags.put("mobile", "");
        userTags.put("device_id", "" + DevicesIDUtil.getDeviceIDAll(context));
        userTags.put("createtime", "");
        userTags.put("register_source", "" + AppContext.getInstance().getSPHelper().getForeverValue("APP_CHANNEL"));
        userTags.put("vip", "" + userInfo.getVip());
        userTags.put("isvip", "" + userInfo.getVip());
        userTags.put("expTime", "" + userInfo.getExpTime());
        userTags.put("expiretime", "" + userInfo.getExpTime());
        userTags.put("vip_et", "" + userInfo.getExpTime());
        userTags.put("nickname", "" + userInfo.getLoginName());
        userTags.put("loginName", "" + userInfo.getLoginName());
        userTags.put("loginType", "" + AppContext.getInstance().getSPHelper().getLoginType());
        FLCustomerServiceManager.updateUser(context, userTags);
    }

    public void setVIPState(String isVIP) {
        mPrefs.edit().putString("VIP_STATE", isVIP).apply();
    }

    /**
     * SharedPreferences throws ClassCastException when a key is read with a different type than it
     * was written with. Each key must therefore go through matching typed overloads on the same
     * store.
     */
    public boolean getForeverValue(String key, boolean defValue) {
        return mPrefsForever.getBoolean(key, defValue);
    }

    public String getKeyValue(String key, String defValue) {
        return mPrefs.getString(key, defValue);
    }

    public void setForeverValue(String key, int value) {
        mPrefsForever.edit().putInt(key, value).apply();
    }

    public void setKeyValue(String key, long value) {
        mPrefs.edit().putLong(key, value).apply();
    }

    public int getForeverValue(String key, int defValue) {
        return mPrefsForever.getInt(key, defValue);
    }

    public boolean getKeyValue(String key, boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }

    public void setForeverValue(String key, long value) {
        mPrefsForever.edit().putLong(key, value).apply();
    }

    public void setKeyValue(String key, int value) {
        mPrefs.edit().putInt(key, value).apply();
    }

    public long getForeverValue(String key, long defValue) {
        return mPrefsForever.getLong(key, defValue);
    }

    public long getKeyValue(String key, long defValue) {
        return mPrefs.getLong(key, defValue);
    }

    public void setForeverValue(String key, boolean value) {
        mPrefsForever.edit().putBoolean(key, value).apply();
    }

    public void setKeyValue(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }

    public int getKeyValue(String key, int defValue) {
        return mPrefs.getInt(key, defValue);
    }
}
