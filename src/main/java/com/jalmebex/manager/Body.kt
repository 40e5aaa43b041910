/*
 * Holds six mutable, nullable string fields, each defaulting to null, with data-class equality and
 * copy.
 */
package com.jalmebex.manager

data class Body(
    var title: String? = null,
    var play_sound: String? = null,
    var text: String? = null,
    var after_open: String? = null,
    var ticker: String? = null,
    var local_notify_id: String? = null
)
