/*
 * Holds a title, icon resource id, optional badge and route type string.
 */
package com.mivalor.photoshop.bean

data class HomeToolBean(
    val title: String,
    val iconRes: Int,
    val badge: String? = null,
    val routeType: String
)
