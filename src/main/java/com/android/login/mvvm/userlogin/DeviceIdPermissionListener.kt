/*
 * Permission callback for the guest-login phone-state request: whatever the outcome, it closes the
 * tip dialog and calls loginAsGuest on the activity's view model. DevicesIDUtil.getDeviceIDAllNew
 * runs first, and only when every requested permission was granted.
 */
package com.android.login.mvvm.userlogin

import com.jalmebex.libcore.AppContext
import com.jalmebex.libcore.dialog.ToastTipDialog
import com.jalmebex.libcore.utils.DevicesIDUtil

import com.hjq.permissions.OnPermissionCallback

class DeviceIdPermissionListener(private val dialog: ToastTipDialog, private val activity : SelectLoginTypeActivity) : OnPermissionCallback{
    override fun onDenied(permissions: List<String>, never: Boolean) {
        // A denial still goes on to guest login, so refusing the permission never blocks entry.
        super.onDenied(permissions, never)
        dialog?.close()
        (activity.mViewModel as LoginActivityViewModel).loginAsGuest()
    }

    override fun onGranted(permissions: List<String>, all: Boolean) {
        dialog?.close()
        if (all) {
            DevicesIDUtil.getDeviceIDAllNew(AppContext.getInstance().getContext())
        }
        (activity.mViewModel as LoginActivityViewModel).loginAsGuest()
    }
}
