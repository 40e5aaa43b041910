/*
 * Holds a push payload: display type, extra message data, body and message ids.
 */
package com.jalmebex.manager

data class UPushBean(
    var display_type: String? = null,
    var extra: PushMessageBean? = null,
    var body: Body? = null,
    var msg_id: String? = null,
    var agoo_msg_id: String? = null
)
