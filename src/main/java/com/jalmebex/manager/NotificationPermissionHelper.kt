/*
 * Checks whether the app may post notifications and opens the system screens where the user can
 * change that. All members sit in a companion object and are called without an instance.
 * isNotificationEnabled chooses its check by API level and falls back to a reflective AppOps query
 * below Android 7.0. gotoNotificationSetting opens the app's notification settings and drops to
 * the app details page if that fails. getNotificationChannelsStatus reports per-channel state on
 * Android 8.0 and above. Both boolean checks catch their own exceptions and answer true instead of
 * throwing.
 */
package com.jalmebex.manager

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi

class NotificationPermissionHelper {

    companion object {

        /**
         * 检查应用的通知权限是否打开
         */
        @SuppressLint("NewApi")
        fun isNotificationEnabled(context: Context): Boolean {
            try {
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // Android 8.0 及以上
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // 检查默认频道
                    val defaultChannel = notificationManager.getNotificationChannel("miscellaneous")
                    // A default channel set to IMPORTANCE_NONE reports disabled even when the
                    // app-wide switch is on. When this channel does not exist, the answer rests on
                    // areNotificationsEnabled alone.
                    if (defaultChannel != null && defaultChannel.importance == NotificationManager.IMPORTANCE_NONE) {
                        return false
                    }

                    // 检查应用整体通知开关
                    return notificationManager.areNotificationsEnabled()
                }

                // Android 8.0 以下
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) notificationManager.areNotificationsEnabled() else checkNotificationPermissionLegacy(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This is reached only after an exception, so a failed check counts as enabled.
            return true
        }

        /**
         * 获取各个频道的通知状态
         */
        @RequiresApi(Build.VERSION_CODES.O)
        fun getNotificationChannelsStatus(context: Context): Map<String, Boolean> {
            val result = mutableMapOf<String, Boolean>()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channels = notificationManager.notificationChannels
                // Each channel id maps to true unless its importance is IMPORTANCE_NONE. For
                // example, a channel at IMPORTANCE_LOW gives true. Below 8.0 the map is returned
                // empty.
                for (channel in channels) {
                    val enabled = channel.importance != NotificationManager.IMPORTANCE_NONE
                    result[channel.id] = enabled
                }
            }
            return result
        }

        /**
         * 跳转到应用通知设置页面
         */
        fun gotoNotificationSetting(context: Context) {
            try {
                val intent = Intent()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Android 8.0 及以上
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                } else {
                    // Android 8.0 以下
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    // Before 8.0 the package name and uid go in the "app_package" and "app_uid"
                    // extras instead of EXTRA_APP_PACKAGE.
                    intent.putExtra("app_package", context.packageName)
                    intent.putExtra("app_uid", context.applicationInfo.uid)
                }
                // FLAG_ACTIVITY_NEW_TASK lets the screen start from a non-Activity context, such
                // as the application context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure, such as no activity handling the intent, falls back to the app
                // details screen.
                gotoAppDetailSetting(context)
            }
        }

        /**
         * 跳转到应用详情页面（备用方案）
         */
        private fun gotoAppDetailSetting(context: Context) {
            try {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The details screen is addressed by a package: URI that names this app.
                val uri = Uri.fromParts("package", context.packageName, null)
                intent.data = uri
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 通过 AppOps 检查权限
         */
        @SuppressLint("PrivateApi")
        private fun checkNotificationPermissionLegacy(context: Context): Boolean {
            try {
                // 使用反射方式调用 AppOps
                val appOpsManager = context.getSystemService("appops")
                // checkOpNoThrow is looked up by reflection and takes the op code, the app uid and
                // the package name. It returns a mode instead of throwing.
                val clazz = Class.forName("android.app.AppOpsManager")
                val checkOp = clazz.getMethod(
                    "checkOpNoThrow",
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java
                )
                // OP_POST_NOTIFICATION is a static field, so it is read with a null receiver.
                val opField = clazz.getDeclaredField("OP_POST_NOTIFICATION")
                val op = opField.getInt(null)
                val result = checkOp.invoke(appOpsManager, op, context.applicationInfo.uid, context.packageName) as Int
                return result == 0 // MODE_ALLOWED = 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This is reached only when the reflection or the call fails, and that case counts as
            // allowed.
            return true
        }
    }
}
