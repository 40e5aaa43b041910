/*
 * Asks for the user to be read again from the server and, only if that succeeds, posts the same
 * "RefreshUserInfo" message that a local credit change posts.
 */
package com.mivalor.photoshop.tools

import com.jalmebex.libcore.eventbus.ChangeMessage
import com.jalmebex.libcore.utils.HttpUtils
import org.greenrobot.eventbus.EventBus

/**
 * Tells the screens that show the user's credits and VIP state to refresh them: after reading the
 * user again from the server, or at once after a local change of the credits.
 */
object UserInfoRefreshHelper {
    fun refreshFromServer() {
        // A failed server read posts nothing, so the screens keep the values they show.
        HttpUtils.isOnlyRefreshUserInfo { ok -> if (ok) notifyLocalCreditsChanged() }
    }

    fun notifyLocalCreditsChanged() {
        EventBus.getDefault().post(ChangeMessage("RefreshUserInfo"))
    }
}
