/*
 * Permission callback for the phone-state request raised when one-click number prefetch fails. It
 * always closes the tip dialog. It calls checkFastQuickLogin again only when all requested
 * permissions are granted. On denial it shows a toast only if the denial is permanent.
 */
package com.android.login.mvvm.userlogin

import com.jalmebex.libcore.dialog.ToastTipDialog
import com.jalmebex.libcore.utils.ToastUtil

import com.hjq.permissions.OnPermissionCallback

class RetryFastLoginPermissionListener(private val dialog: ToastTipDialog, private val activity:SelectLoginTypeActivity) : OnPermissionCallback {
    override fun onDenied(permissions: List<String>, never: Boolean) {
        super.onDenied(permissions, never)
        dialog?.close()
        if (never) {
            ToastUtil.show("设备电话权限已被永久拒绝，请开启后再使用一键登录")
        }

    }

    override fun onGranted(permissions: List<String>, all: Boolean) {
        dialog?.close()
        if (all) {
            activity.checkFastQuickLogin()
        }
    }
}
