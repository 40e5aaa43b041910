/*
 * Static helpers used across the app: tap and request throttling, dp/sp/px conversion, view
 * sizing, string cleanup, permission and install checks, channel and login state, and routing to
 * the web, VIP, points and login screens. Most state checks read values from the helper returned
 * by AppContext.getInstance().getSPHelper(), such as the channel under APP_CHANNEL, the login type
 * and token, the release state and the agreement flag. The agreement flag from isAgreeXY gates
 * analytics events and decides which device identifiers go into the cached DEVICE_INFO JSON.
 * goWebAct ties several checks together, using isDeleteUser and isLogin to choose between the VIP
 * or points screens, the login route and a web page. The throttle methods keep their last accepted
 * time in static fields, so each window holds process-wide rather than per view.
 */
package com.jalmebex.libcore.utils;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalmebex.libcore.AppContext;
import com.jalmebex.manager.BadgeUtils;
import com.jalmebex.manager.FLCustomerServiceManager;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member is static, and the timestamp fields below are shared by every caller in the
 * process.
 */
@SuppressWarnings("all")
public class UIUtils {

    /**
     * Time of the last accepted tap for isCusFastClick; the default 0 means no tap has been
     * accepted yet.
     */
    private static long lastClickTimeCus = 0;
    /**
     * Last accepted time for isCusFastClickOther, kept apart from lastClickTimeCus.
     */
    private static long lastClickTimeOther = 0;

    /**
     * Last accepted time shared by both isFastClick overloads.
     */
    private static long lastClickTime = 0;
    /**
     * Last accepted time for isFastRequest; defaults to 0.
     */
    private static long lastRequestTime;
    /**
     * Last accepted time for isFastRequestCall; defaults to 0.
     */
    private static long lastRequestCall;

    /**
     * 友盟打点
     */
    public static void YMMaiDian(String mdMarkt) {
        // Events are only sent once the agreement flag is set; before that the call does nothing.
        if (isAgreeXY()) {
            MobclickAgent.onEvent(AppContext.getInstance().getContext(), mdMarkt);
        }
    }

    /**
     * Returns true when called again within lastTime ms of the last accepted call. A rejected call
     * does not move the timestamp, so the window is measured from the last accepted tap. Example
     * with lastTime 500: accepted at t=1000, a call at 1300 gives true, and a call at 1600 gives
     * false and records 1600. Being static synchronized, it locks UIUtils.class.
     */
    public static synchronized boolean isCusFastClick(long lastTime) {
        long time = System.currentTimeMillis();
        if (time - lastClickTimeCus < lastTime) {
            return true;
        }
        lastClickTimeCus = time;
        return false;
    }

    /**
     * Same rule as isCusFastClick but against its own timestamp, so taps counted here never block
     * isCusFastClick, and the reverse.
     */
    public static synchronized boolean isCusFastClickOther(long lastTime) {
        long time = System.currentTimeMillis();
        if (time - lastClickTimeOther < lastTime) {
            return true;
        }
        lastClickTimeOther = time;
        return false;
    }


    /**
     * 是否在700ms内重复请求
     */
    public static boolean isFastRequest() {
        // Locks UIUtils.class explicitly, the same monitor the static synchronized click throttles
        // use, so all throttles serialize with each other while their timestamps stay separate.
        synchronized (UIUtils.class) {
            long time = System.currentTimeMillis();
            long timeD = time - lastRequestTime;
            // Fixed 700 ms window; because lastRequestTime starts at 0, the first request is
            // accepted.
            if (timeD < 700) {
                return true;
            }
            lastRequestTime = time;
            return false;
        }
    }

    /**
     * 是否在1000ms内重复请求
     */
    public static boolean isFastRequestCall() {
        synchronized (UIUtils.class) {
            long time = System.currentTimeMillis();
            long timeD = time - lastRequestCall;
            // Same pattern with a 1000 ms window and its own timestamp, independent of
            // isFastRequest.
            if (timeD < 1000) {
                return true;
            }
            lastRequestCall = time;
            return false;
        }
    }

    /**
     * 带时间差的判断是否快速多次点击
     *
     * @param sjs 时间差判断
     * @return true:是;false:否
     */
    public static synchronized boolean isFastClick(long sjs) {
        long time = System.currentTimeMillis();
        // Example with sjs 400: accepted at t=2000, a call at 2350 returns true without updating;
        // a call at 2400 returns false and stores 2400.
        if (time - lastClickTime < sjs) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 默认400ms的间隔判断快速点击
     *
     * @return true:是;false:否
     */
    public static synchronized boolean isFastClick() {
        // Re-enters the class monitor it already holds, which Java allows, and shares
        // lastClickTime with isFastClick(long).
        return isFastClick(400);
    }


    /**
     * 判断应用是否已安装
     *
     * @return true 已安装; false 未安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not found, and the
            // catch turns that into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }


    /**
     * 判断应用是否已安装
     *
     * @return true 已安装; false 未安装
     */
    public static boolean isAppInstall(Context context, String packageName) {
        try {
            // Same lookup as isAppInstalled; the two installed-app checks further down fall back
            // to this one.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * 返回用户数据存储的UserID
     */
    public static String getUserID() {
        return AppContext.getInstance().getSPHelper().getUserId();
    }


    /**
     * 错误返回信息码
     */
    public static boolean isNoLogin(int code) {
        // These codes differ from the 103 to 105 set tested by isAppAccessTokenError.
        if (code == 201 || code == 202 || code == 220) {
            return true;
        }
        return false;
    }

    /**
     * 返回去登录页
     */
    public static void goLogin() {
        // The toast is shown first, then ARouter resolves the path string to the login screen.
        ToastUtil.show("请登录");
        ARouter.getInstance().build("/app_login/ROUTER_ACT_LOGIN").navigation();
    }

    /**
     * 设置View的上下左右间距
     */
    public static void setMargin(View v, int left, int top, int right, int bottom) {
        // Only MarginLayoutParams carry margins; with other params, or none, the call does
        // nothing. The params are changed in place, so requestLayout is what makes the new margins
        // take effect.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            marginLayoutParams.setMargins(left, top, right, bottom);
            v.requestLayout();
        }
    }

    /**
     * 设置View的高度
     */
    public static void setViewHeight(View v, int height) {
        // A null view is ignored silently.
        if (v == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if (layoutParams == null) {
            // A view that has no params yet, such as one built in code and not added, gets new
            // params with WRAP_CONTENT width.
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        } else {
            layoutParams.height = height;
        }
        // setLayoutParams runs in both branches so that a change made only by mutating the
        // existing params still triggers a new layout.
        v.setLayoutParams(layoutParams);
    }


    /**
     * 设置View的宽高
     */
    public static void setViewWidthHeight(View v, int width, int height) {
        if (v == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if (layoutParams == null) {
            // Same approach as setViewHeight, setting both sizes when params are missing.
            layoutParams = new ViewGroup.LayoutParams(width, height);
        } else {
            layoutParams.width = width;
            layoutParams.height = height;
        }
        v.setLayoutParams(layoutParams);
    }

    /**
     * 设置View的宽度
     */
    public static void setViewWidth(View v, int width) {
        if (v == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if (layoutParams == null) {
            // When params are missing, the height defaults to WRAP_CONTENT.
            layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams.width = width;
        }
        v.setLayoutParams(layoutParams);
    }

    /**
     * 设置View的上下左右padding
     */
    public static void setPadding(View v, int left, int top, int right, int bottom) {
        v.setPadding(left, top, right, bottom);
    }

    /**
     * 设置View的高度
     */
    public static void setHeight(View v, int height) {
        // Unlike setViewHeight, this does no null checks: the view and its layout params must both
        // exist.
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.height = height;
        v.setLayoutParams(layoutParams);
    }

    /**
     * dp2px
     */
    public static int dp2px(int dp) {
        // applyDimension multiplies by the display density, and the cast truncates: at density
        // 2.75, 3 dp gives 8.25 and returns 8.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, AppContext.getInstance().getContext().getResources().getDisplayMetrics());
    }

    /**
     * dp2pxf
     */
    public static float dp2pxf(int dp) {
        // Keeps the fractional result. A call with an int argument picks this overload and returns
        // float, while a float argument picks the next one, which returns int.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, AppContext.getInstance().getContext().getResources().getDisplayMetrics());
    }



    /**
     * dp2pxf
     */
    public static int dp2pxf(float dp) {
        // Truncates like dp2px but accepts fractions, so 1.5 dp at density 2 returns 3.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, AppContext.getInstance().getContext().getResources().getDisplayMetrics());
    }

    /**
     * sp2px
     */
    public static int sp2px(float spValue) {
        // Reads density rather than scaledDensity, so the user's font size setting does not change
        // the result. Adding 0.5 before the cast rounds: 14 sp at density 2.75 is 38.5, plus 0.5
        // gives 39.
        final float fontScale = AppContext.getInstance().getContext().getResources().getDisplayMetrics().density;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * sp2px
     */
    public static float sp2pxf(float spValue) {
        final float fontScale = AppContext.getInstance().getContext().getResources().getDisplayMetrics().density;
        // Returns the value with the 0.5 still added and no cast, so it is half a pixel above the
        // exact product.
        return (spValue * fontScale + 0.5f);
    }

    /**
     * px2dp
     */
    public static int px2dp(int pxs) {
        final float scale = AppContext.getInstance().getContext().getResources().getDisplayMetrics().density;
        // Rounds by adding 0.5 before truncating: 100 px at density 3 is 33.33, giving 33.
        return (int) (pxs / scale + 0.5f);
    }

    /**
     * dp2sp
     */
    public static int dp2sp(int dpValue) {
        // Applies the sp unit, which follows the user's font size unlike sp2px, and returns
        // truncated pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dpValue, AppContext.getInstance().getContext().getResources().getDisplayMetrics());
    }


    /**
     * 隐藏软键盘
     */
    public static void finishSoftBoard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() with no arguments reports whether any view in the app is the input method's
        // target; hiding is requested only then, using the view's application window token.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 是否为已注销用户
     */
    public static boolean isDeleteUser() {
        String userID = "--";
        // The stored id is prefixed with an empty string, so a null id becomes "null" and does not
        // equal "--".
        return userID.equals("" + getUserID());
    }


    /**
     * 保存后的数据前有.0
     */
    public static String saveIntString(String numStr) {
        // isEmpty treats null and "" alike, so both return "".
        if (isEmpty(numStr)) {
            return "";
        }
        // Only a trailing ".0" is removed; a value such as "10.05" stays as it is.
        return numStr.replaceAll("\\.0$", "");
    }

    /**
     * 删除字符串中所有的回车换行和空格
     */
    public static String deleteEmpty(String str) {
        if (isEmpty(str)) {
            return "";
        }
        // The pattern matches "\n" and "\r\n", so a lone "\r" is kept. Only plain spaces are
        // removed afterwards, not tabs. Example: "a b\r\nc" becomes "abc".
        Pattern p = Pattern.compile("\\r?\\n");
        Matcher m = p.matcher(str);
        String dest = m.replaceAll("");
        dest = dest.replace(" ", "");
        return dest;
    }


    /**
     * 去除所有的换行和空格
     */
    public static String delEmptyStr(String message) {
        if (isEmpty(message)) {
            return "";
        }
        String regStr = "\\r?\\n";   //换行的正则表达式
        String regStr02 = " ";   //空格
        // Same result as deleteEmpty, using String.replaceAll instead of a precompiled Pattern.
        message = message.replaceAll(regStr, "");//去除所有的换行
        message = message.replace(regStr02, "");//去除所有的空格
        return message;
    }


    /**
     * 判断连接是有网络连接
     */
    public static boolean isConnected(Context mContext) {
        ConnectivityManager conn = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and that case counts
        // as not connected.
        NetworkInfo res = conn.getActiveNetworkInfo();
        return res != null && res.isConnected();
    }


    /**
     * dip转px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds half up, unlike dpToInt, which truncates: 1 dp at density 2.75 gives 3 here and 2
        // there.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dpToInt(Context con, float dpValue) {
        // Truncates the applyDimension result; see dip2px for the rounded variant.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, con.getResources().getDisplayMetrics());
    }

    /**
     * Returns top divided by end as a whole percentage.
     */
    public static int getScoresNum(int top, int end) {
        // With end 0, the double division would give Infinity or NaN, so 0 is returned instead.
        if (end == 0) {
            return 0;
        }
        // The ratio is rounded to two decimals before scaling; 2 of 3 gives 0.67, returned as 67.
        // The product can fall just under an integer in double, so it is rounded rather than
        // truncated.
        double persent = ((double) top / end);
        persent = Math.round(persent * 100) / 100.0;
        return (int) Math.round(persent * 100);
    }

    /**
     * double 保留指定位数小数
     */
    public static String doubleSavePointNumber(double D_price, int P_num) {
        if (isEmpty(D_price) || isEmpty(P_num)) {
            return "";
        }
        // Counts the digits after the point in Double.toString: "1.5" has length 3 and the point
        // at index 1, so pNum is 1.
        int pNum = (D_price + "").length() - (D_price + "").indexOf(".") - 1;
        if (pNum <= P_num) { //不超过位数不修改
            StringBuilder pType = new StringBuilder(D_price + "");
            // With fewer digits than asked, zeros are appended, so 1.5 with P_num 2 gives "1.50".
            for (int i = 0; i < P_num - pNum; i++) {
                pType.append("0");
            }
            return pType.toString();
        } else {
            // Building from Double.toString keeps the short decimal form instead of the exact
            // binary value, so 1.235 with P_num 2 rounds half up to "1.24". With P_num 0, 1.5
            // gives "2".
            BigDecimal b = new BigDecimal(Double.toString(D_price));
            return b.setScale(P_num, RoundingMode.HALF_UP).toPlainString();
        }
    }


    /**
     * 获取手机设备信息
     */
    public static String getDeviceInfoJson() {
        String deviceInfo;
        // The JSON is cached under DEVICE_INFO and reused on later calls. It keeps the identifier
        // set chosen on the first call until setDeviceInfoJson overwrites it.
        String deviceID = AppContext.getInstance().getSPHelper().getForeverValue("DEVICE_INFO");
        if (isEmpty(deviceID)) {
            Map<String, String> p = new HashMap<String, String>();
            // Hardware and network identifiers are read only after the agreement flag is set.
            // Otherwise they are stored as empty strings and only deviceid is read.
            if (UIUtils.isAgreeXY()) {
                p.put("oaid", DevicesIDUtil.getOaid());
                p.put("mac", DevicesIDUtil.getMacAddress());
                p.put("imei", DevicesIDUtil.getIMEI(AppContext.getInstance().getContext()));
                p.put("aid", DevicesIDUtil.getANDROID_ID(AppContext.getInstance().getContext()));
                p.put("deviceid", DevicesIDUtil.getDeviceIDAll(AppContext.getInstance().getContext()));
                p.put("ipv6", DevicesIDUtil.getIpV6());
            } else {
                p.put("oaid", "");
                p.put("mac", "");
                p.put("imei", "");
                p.put("aid", "");
                p.put("ipv6", "");
                p.put("deviceid", DevicesIDUtil.getDeviceIDAll(AppContext.getInstance().getContext()));
            }
            // AndroidVersion holds the SDK level, and os joins brand and model with "=".
            p.put("AndroidVersion", android.os.Build.VERSION.SDK_INT + "");
            p.put("os", android.os.Build.BRAND + "=" + android.os.Build.MODEL);
            //获取json
            deviceInfo = JsonUtil.toJson(p);
            AppContext.getInstance().getSPHelper().setForeverValue("DEVICE_INFO", deviceInfo);
        } else {
            deviceInfo = deviceID;
        }
        return deviceInfo;
    }


    /**
     * 重新生成并保存设备信息
     */
    public static void setDeviceInfoJson() {
        // Builds the same map as getDeviceInfoJson without looking at the cache and overwrites
        // DEVICE_INFO, so the next getDeviceInfoJson returns this result.
        Map<String, String> p = new HashMap<String, String>();
        if (UIUtils.isAgreeXY()) {
            p.put("oaid", DevicesIDUtil.getOaid());
            p.put("mac", DevicesIDUtil.getMacAddress());
            p.put("imei", DevicesIDUtil.getIMEI(AppContext.getInstance().getContext()));
            p.put("aid", DevicesIDUtil.getANDROID_ID(AppContext.getInstance().getContext()));
            p.put("deviceid", DevicesIDUtil.getDeviceIDAll(AppContext.getInstance().getContext()));
            p.put("ipv6", DevicesIDUtil.getIpV6());
        } else {
            p.put("oaid", "");
            p.put("mac", "");
            p.put("imei", "");
            p.put("aid", "");
            p.put("deviceid", DevicesIDUtil.getDeviceIDAll(AppContext.getInstance().getContext()));
            p.put("ipv6", "");
        }
        p.put("AndroidVersion", android.os.Build.VERSION.SDK_INT + "");
        p.put("os", android.os.Build.BRAND + "=" + android.os.Build.MODEL);
        //获取json
        String deviceID = JsonUtil.toJson(p);
        AppContext.getInstance().getSPHelper().setForeverValue("DEVICE_INFO", deviceID);
    }

    /**
     * 是否有通知权限
     */
    public static boolean hasNotificationPermission(Context context) {
        boolean enabled = true;
        // Both branches ask whether notifications are enabled for the app. From API 33 the
        // platform NotificationManager is queried directly; earlier levels go through
        // NotificationManagerCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            enabled = manager.areNotificationsEnabled();
        } else {
            NotificationManagerCompat notification = NotificationManagerCompat.from(context);
            enabled = notification.areNotificationsEnabled();
        }
        return enabled;
    }

    public static boolean checkPermission(Context context, String permission) {
        // A null context counts as not granted.
        if (context == null) {
            return false;
        }
        return ContextCompat.checkSelfPermission(context,
                permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 检测集合是否有没有授权的权限
     * true:有权限没有被授权;false:没有权限没效授权
     */
    public static boolean checkPermissionAllNot(Activity activity, String[] neededPermissions) {
        boolean isNeed = false;
        for (String s : neededPermissions) {
            // Returns true on the first permission that is denied and needs no rationale. The
            // platform also reports no rationale for a permission that has never been requested,
            // so that case counts as well.
            if (ContextCompat.checkSelfPermission(activity, s) == PackageManager.PERMISSION_DENIED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, s)) {
                    //被拒绝而且不在向用户询问
                    isNeed = true;
                    break;
                }
            }
        }
        return isNeed;
    }

    public static boolean checkPermissionAllNot(Activity activity, String s) {
        // Single-permission form of the check above, with the same handling of never-requested
        // permissions.
        if (ContextCompat.checkSelfPermission(activity, s) == PackageManager.PERMISSION_DENIED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, s)) {
                //被拒绝而且不在向用户询问
                return true;
            }
        }
        return false;
    }


    /**
     * 检测集合是否被授权
     * true:都授权,false:没有授权
     */
    public static boolean checkPermissionAllGranted(Context context, String[] neededPermissions) {
        // A null context is treated as all granted, the opposite of checkPermission.
        if (context == null) {
            return true;
        }
        boolean isNeed = true;
        for (String s : neededPermissions) {
            // Null entries are skipped.
            if (s == null) {
                continue;
            }
            // A missing permission ends the loop with false, except ACCESS_BACKGROUND_LOCATION,
            // which resets the flag to true and continues. So fine location granted with
            // background location denied returns true, and an empty array returns true.
            if (ContextCompat.checkSelfPermission(context, s) != PackageManager.PERMISSION_GRANTED) {
                isNeed = false;
                if (!Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals("" + s)) {
                    //没有的权限,不是后台定位,就退出
                    break;
                }
                isNeed = true;
            }
        }
        return isNeed;
    }


    /**
     * Null, an empty Collection, Map or CharSequence, and an array of length 0 count as empty. Any
     * other object, including boxed numbers and whitespace-only strings, does not.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        // Each primitive array type needs its own cast, since an int[] is not an Object[].
        if (obj.getClass().isArray()) {
            if (obj instanceof Object[]) {
                return ((Object[]) obj).length == 0;
            }
            if (obj instanceof int[]) {
                return ((int[]) obj).length == 0;
            }
            if (obj instanceof long[]) {
                return ((long[]) obj).length == 0;
            }
            if (obj instanceof short[]) {
                return ((short[]) obj).length == 0;
            }
            if (obj instanceof double[]) {
                return ((double[]) obj).length == 0;
            }
            if (obj instanceof float[]) {
                return ((float[]) obj).length == 0;
            }
            if (obj instanceof boolean[]) {
                return ((boolean[]) obj).length == 0;
            }
            if (obj instanceof char[]) {
                return ((char[]) obj).length == 0;
            }
            if (obj instanceof byte[]) {
                return ((byte[]) obj).length == 0;
            }

        }
        return false;
    }

    /**
     * 是否展开广告
     */
    public static boolean isOpenAD() {
        // The stored value is turned into text, so only a value whose text is exactly "1" enables
        // ads.
        String isShow = AppContext.getInstance().getSPHelper().getKeyValue("SHOW_AD") + "";
        if ("1".equals(isShow)) {
            return true;
        }
        return false;
    }


    /**
     * 是否是华为
     */
    public static boolean isHuaWei() {
        String channel = AppContext.getInstance().getSPHelper().getForeverValue("APP_CHANNEL");
        // These are substring matches, so a channel such as "huaweiHmeng" also counts.
        if (channel.contains("huawei") || channel.contains("rongyao")) {
            return true;
        }
        return false;
    }

    /**
     * 是否是小米
     */
    public static boolean isXiaoMi() {
        String channel = AppContext.getInstance().getSPHelper().getForeverValue("APP_CHANNEL");
        if (channel.contains("xiaomi")) {
            return true;
        }
        return false;
    }

    /**
     * 是否是OPPO
     */
    public static boolean isOPPO() {
        String channel = AppContext.getInstance().getSPHelper().getForeverValue("APP_CHANNEL");
        // Same check as isOppo and isOppoLimit.
        if (channel.contains("oppo")) {
            return true;
        }
        return false;
    }

    /**
     * 是否是VIVO渠道
     */
    public static boolean isVIVO() {
        String channel = "" + AppContext.getInstance().getSPHelper().getForeverValue("APP_CHANNEL");
        // The channel must be exactly "vivo", whereas isVivo accepts any channel containing it.
        // The empty-string prefix turns null into "null" before comparing.
        if ("vivo".equals(channel)) {
            return true;
        }
        return false;
    }

    /**
     * 是否安装了QQ
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // Scans the installed package list first. If the package is not found there, or the list
        // is null, a direct getPackageInfo lookup decides.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return isAppInstall(context, "com.tencent.mobileqq");
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // Same two-step lookup as isQQClientAvailable, for the package named below.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return isAppInstall(context, "com.tencent.mm");
    }


    /**
     * 是否百度渠道包
     */
    public static boolean isBaiDu() {
        String channel = AppContext.getInstance().getSPHelper().getForeverValue("APP_CHANNEL");
        // Matches by prefix, unlike the contains checks of the other channel helpers.
        if (channel.startsWith("baidu")) {
            return true;
        }
        return false;
    }


    /**
     * 是否广点通渠道包
     */
    public static boolean isGDT() {
        String channel = AppContext.getInstance().getSPHelper().getForeverValue("APP_CHANNEL");
        if (channel.contains("gdt")) {
            return true;
        }
        return false;
    }


    /**
     * 是否是 OPPO渠道
     */
    public static boolean isOppo() {
        String channel = AppContext.getInstance().getSPHelper().getForeverValue("APP_CHANNEL");
        if (channel.contains("oppo")) {
            return true;
        }
        return false;
    }


    /**
     * 是否是 VIVO渠道
     */
    public static boolean isVivo() {
        String channel = AppContext.getInstance().getSPHelper().getForeverValue("APP_CHANNEL");
        if (channel.contains("vivo")) {
            return true;
        }
        return false;
    }

    /**
     * 是否安装了支付宝
     */
    public static boolean isAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        // A non-null result means some installed app can handle this URI scheme; null means none
        // matched.
        ComponentName componentName = it.resolveActivity(context.getPackageManager());
        return componentName != null;
    }


    /**
     * 判断当前版本状态
     */
    public static boolean isApprovedState() {
        String releaseState = AppContext.getInstance().getSPHelper().getReleaseState();
        if (isEmpty(releaseState)) {
            return false;
        }
        // Only the stored release state "0" counts as approved; empty or any other value returns
        // false.
        if (releaseState.equals("0")) {
            return true;
        }
        return false;
    }


    /**
     * 判断是否是华为渠道且未通过审核
     */
    public static boolean isHuaWeiAndIsNoApproved() {
        // True only when the release state is not approved and isHuaWei matches.
        if (isApprovedState()) {
            return false;
        }
        if (isHuaWei()) {
            return true;
        }
        return false;
    }


    /**
     * 是否是 OPPO渠道
     */
    public static boolean isOppoLimit() {
        String channel = AppContext.getInstance().getSPHelper().getForeverValue("APP_CHANNEL");
        if (channel.contains("oppo")) {
            return true;
        }
        return false;
    }

    /**
     * 是否是share渠道
     */
    public static boolean isShare() {
        String channel = "" + AppContext.getInstance().getSPHelper().getForeverValue("APP_CHANNEL");
        // Exact match, with null turned into "null" by the prefix.
        if ("share".equals(channel)) {
            return true;
        }
        return false;
    }


    /**
     * 是否为受限渠道
     */
    public static boolean isLimitChannel() {
        String channel = AppContext.getInstance().getSPHelper().getForeverValue("APP_CHANNEL");
        // Exact matches only, so a channel that merely contains one of these names is not limited.
        // Compared with isHideChannel, this set adds baidu and x360.
        switch (channel) {
            case "oppo":
            case "vivo":
            case "xiaomi":
            case "huaweiHmeng":
            case "huawei":
            case "yingyongbao":
            case "baidu":
            case "x360":
                return true;
        }
        return false;
    }

    /**
     * 是否为隐藏渠道
     */
    public static boolean isHideChannel() {
        String channel = "" + AppContext.getInstance().getSPHelper().getForeverValue("APP_CHANNEL");
        // Same set as isLimitChannel without baidu and x360; the empty-string prefix keeps null
        // out of the switch.
        switch (channel) {
            case "oppo":
            case "vivo":
            case "xiaomi":
            case "yingyongbao":
            case "huawei":
            case "huaweiHmeng":
                return true;
        }
        return false;
    }

    /**
     * 是否为会员，审核通过状态下按会员状态判断，否则视为会员
     */
    public static boolean isVip() {
        // Outside the approved release state every user counts as a VIP; inside it, only a stored
        // VIP state of "1" does.
        if (isApprovedState()) {
            String vipState = "" + AppContext.getInstance().getSPHelper().getVIPState();
            if (vipState.equals("1")) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }


    /**
     * 跳转到WEB界面
     * //切记需要判断URL是否为空的情况
     */
    public static void goWebAct(String loadUrl, String nameS, String type) {
        // Passes an empty pay_from.
        goWebAct(loadUrl, nameS, type, "");
    }

    /**
     * 跳转到WEB界面
     * //切记需要判断URL是否为空的情况
     */
    public static void goWebAct(String loadUrl, String nameS, String type, String pay_from) {
        // An empty or null URL returns before any routing, even for the VIP and points types that
        // never use it.
        if (isEmpty(loadUrl)) {
            //防止空url
            return;
        }
        Bundle p = new Bundle();
        // pay_from is normalized to "" so that the bundle and routes never receive null.
        if (pay_from == null) {
            pay_from = "";
        }
        // This type is retargeted: pay_from defaults to page_pay_entry, and the URL gets
        // pageType=open after "?" or "&" depending on whether a query already exists. The type
        // then becomes 会员中心 so the switch below opens the VIP center.
        if ("开屏付费".equals("" + type)) {
            if (isEmpty(pay_from)) {
                pay_from = "page_pay_entry";
            }
            if (loadUrl.contains("?")) {
                loadUrl += "&pageType=open";
            } else {
                loadUrl += "?pageType=open";
            }
            type = "会员中心";
        }
        p.putString("url", loadUrl);
        p.putString("title", nameS);
        p.putString("type", type);
        p.putString("pay_from", pay_from);

        Context mContext = AppContext.getInstance().getContext();
        // Any title containing 客服 replaces the bundle URL with the customer service chat value,
        // clears the app badge and resets the unread count to 0, all before any login check.
        if (("" + nameS).contains("客服")) {   //先清除角标再去判断是否登入
            p.putString("url", FLCustomerServiceManager.getInstance().getChatExtra(mContext));
            BadgeUtils.INSTANCE.removeBadge(mContext);
            AppContext.getInstance().getSPHelper().setKeyValue("KF_MSG_NO_READ_NUM", 0);
        }
        // type must be non-null here, since a switch on a String needs a value.
        switch (type) {
            case "会员中心":  //切换到会员中心
                // A deleted account is sent to the customer service URL from the system config,
                // opened as a web page; the nested call returns early if that URL is empty.
                if (isDeleteUser()) {
                    ToastUtil.show("账号已注销，请联系客服处理");
                    String kfUrl = AppContext.getInstance().getSPHelper().getSysConfigBean().getKf();
                    goWebAct(kfUrl, "联系客服", "联系客服");
                    return;
                }
                // Logged-in users go to the VIP center with pay_from; everyone else gets the login
                // toast and route.
                if (isLogin()) {
                    ARouter.getInstance().build("/app/ROUTER_ACT_VIP_CENTER").withString("pay_from", pay_from).navigation();
                    return;
                }
                goLogin();
                break;
            case "积分商城":  //切换到积分商城
                if (isLogin()) {
                    ARouter.getInstance().build("/app/ROUTER_ACT_CREDIT_PURCHASE").withString("pay_from", pay_from).navigation();
                    return;
                }
                goLogin();
                break;
            default:  //其他类型打开网页
                // Every other type, including 联系客服, opens the web screen with the full bundle.
                ARouter.getInstance().build("/app/ROUTER_ACT_WEB").with(p).navigation();
        }
    }

    /**
     * 是否登入
     */
    public static boolean isLogin() {
        String loginType = AppContext.getInstance().getSPHelper().getLoginType();
        // Login needs a login type that is neither empty nor "loginOut", and a non-empty token.
        if (isEmpty(loginType) || "loginOut".equals("" + loginType)) {
            return false;
        }
        if (isEmpty(AppContext.getInstance().getSPHelper().getToken())) {
            return false;
        }
        return true;
    }

    /**
     * 是否同意协议
     */
    public static boolean isAgreeXY() {
        // Defaults to false when the flag was never stored.
        return AppContext.getInstance().getSPHelper().getKeyValue("IS_AGREE_XY", false);
    }

    public static void checkALLPermission(Activity activity) {
        // On API 30 and later without all-files access, a toast explains the need and the system
        // settings screen for that access opens; below API 30 nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            ToastUtil.show("该功能需要文件管理所有权限");
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                activity.startActivity(intent);
            }
        }
    }

    public static boolean haveAllPermission() {
        // Below API 30 there is no all-files access setting, so true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return true;
    }


    /**
     * 错误返回信息码
     */
    public static boolean isAppAccessTokenError(int code) {
        if (code == 103 || code == 104 || code == 105) {
            return true;
        }
        return false;
    }


}
