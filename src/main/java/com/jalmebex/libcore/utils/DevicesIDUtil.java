package com.jalmebex.libcore.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.jalmebex.libcore.AppContext;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

/**
 * The device's identifiers. Each one is "" where the system withholds it; the device id the app
 * sends is made once from them (or at random) and kept.
 */
public class DevicesIDUtil {

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getImei();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getOaid() {
        return AppContext.getInstance().getSPHelper().getAppOAID();
    }

    public static String getAndroidID() {
        return getANDROID_ID(AppContext.getInstance().getContext());
    }

    @SuppressLint("HardwareIds")
    public static String getANDROID_ID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getMacAddress() {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac == null) return "";
            StringBuilder out = new StringBuilder();
            for (byte b : mac) out.append(out.length() > 0 ? ":" : "").append(String.format("%02X", b));
            return out.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getIpV6() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet6Address && !address.isLoopbackAddress() && !address.isLinkLocalAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /** The kept device id, made on first use. */
    public static String getDeviceIDAll(Context context) {
        String id = AppContext.getInstance().getSPHelper().getDeviceID();
        return id.isEmpty() ? getDeviceIDAllNew(context) : id;
    }

    /** Makes the device id again (after the phone permission was granted) and keeps it. */
    public static String getDeviceIDAllNew(Context context) {
        String source = getIMEI(context);
        if (source.isEmpty()) source = getOaid();
        if (source.isEmpty()) source = getANDROID_ID(context);
        String id = source.isEmpty() ? UUID.randomUUID().toString().replace("-", "") : MD5Util.MD5(source);
        AppContext.getInstance().getSPHelper().setDeviceID(id);
        return id;
    }
}
