/*
 * Drives the system vibrator in two ways. Short one-shot pulses for clicks and key presses look up
 * the vibrator from the passed Context on each call. A looping pattern uses a vibrator cached in
 * static state by init. startContinuousVibration, stopVibration and toggleVibration share that
 * cached vibrator and the isVibrating flag, so init must run before them. Until it does, start and
 * stop do nothing.
 */
package com.jalmebex.libcore.tools;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

/**
 * 震动工具类
 */
public class VibrationUtils {
    private static Vibrator vibrator;
    /**
     * Written only by start and stop here, so it tracks this class's calls rather than the
     * hardware. If the vibration ends some other way, it stays true.
     */
    private static boolean isVibrating = false;
    // 预定义的振动模式：开启 500ms，关闭 500ms，持续循环
    private static long[] vibrationPattern = {0, 500, 500};

    // 初始化 - 需要在使用前调用此方法
    public static void init(Context context) {
        // Android 12 (API 31) and later reach the vibrator through VibratorManager. Older versions
        // read VIBRATOR_SERVICE directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            VibratorManager vibratorManager = (VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            vibrator = vibratorManager.getDefaultVibrator();
        } else {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
    }

    // 是否正在振动
    public static boolean isVibrating() {
        return isVibrating;
    }

    /**
     * 执行button点击震动
     */
    public static void performClickVibration(Context context) {
        // On API 31+ this plays the system's predefined click effect. Below that it falls back to
        // a 50 ms one-shot, using VibrationEffect on API 26+ and the millisecond overload before
        // that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {// Android 12及以上
            VibratorManager vibratorManager = (VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            Vibrator vibrator = vibratorManager.getDefaultVibrator();
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK));
        } else {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Android 8.0及以上使用VibrationEffect
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(50);
            }
        }
    }

    public static void performKeyPressVibration(Context context) {

        Vibrator vibrator = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {// Android 12+
            VibratorManager vibratorManager = (VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            vibrator = vibratorManager.getDefaultVibrator();
        } else {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        // Returns early when the service is absent or the device reports no vibrator, so the 20 ms
        // pulse is attempted only where vibration exists.
        if (vibrator == null || !vibrator.hasVibrator()) {
            return; // 设备不支持振动或没有振动器
        }
        // Any exception from vibrate is printed and swallowed, so a key press never fails because
        // of its feedback.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                VibrationEffect effect = VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE);
                vibrator.vibrate(effect);
            } else {
                vibrator.vibrate(20); // 震动20毫秒
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startContinuousVibration() {
        // With pattern {0, 500, 500} and repeat index 0, the vibrator waits 0 ms, vibrates 500 ms
        // and pauses 500 ms. It then loops from index 0 until cancel is called. The flag is set
        // only when a vibrator exists.
        if (vibrator != null && vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android 8.0 及以上版本
                vibrator.vibrate(VibrationEffect.createWaveform(vibrationPattern, 0));
            } else {
                // 低于 Android 8.0 的版本
                vibrator.vibrate(vibrationPattern, 0);
            }
            isVibrating = true;
        }
    }

    // 停止振动的方法
    public static void stopVibration() {
        // Exceptions from cancel are wrapped and rethrown unchecked, unlike the key-press path,
        // which swallows them; in that case isVibrating keeps its old value.
        try {
            if (vibrator != null) {
                vibrator.cancel();
                isVibrating = false;
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // 用于切换振动状态的方法
    public static void toggleVibration() {
        // Chooses by the flag alone. Without init, start does nothing and the flag stays false, so
        // every toggle tries to start again.
        if (isVibrating) {
            stopVibration();
        } else {
            startContinuousVibration();
        }
    }
}
