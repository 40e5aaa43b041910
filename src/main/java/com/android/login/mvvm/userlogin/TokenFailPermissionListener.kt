/*
 * Permission callback for the phone-state request raised when the one-click token step fails. It
 * always closes the tip dialog. A full grant calls checkFastQuickLogin, so the retry restarts from
 * number prefetch. A denial shows a toast only when it is permanent.
 */
package com.android.login.mvvm.userlogin

import com.jalmebex.libcore.dialog.ToastTipDialog
import com.jalmebex.libcore.utils.ToastUtil

import com.hjq.permissions.OnPermissionCallback

class TokenFailPermissionListener(private val dialog: ToastTipDialog ,private val activity:SelectLoginTypeActivity) : OnPermissionCallback{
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
