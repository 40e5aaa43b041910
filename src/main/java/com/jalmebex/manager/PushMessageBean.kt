/*
 * Holds a push message's notification type and unread count, which defaults to 0.
 */
package com.jalmebex.manager

data class PushMessageBean(
    var NotifyType: String? = null,
    var UnreadCount: Int? = 0,
)
