/*
 * Holds a user's profile as nullable strings plus a message counter, and converts it to and from a
 * string-keyed map. Several fields form synonym groups: uid/id, vip/isvip,
 * expiretime/expTime/vip_et and nickname/loginName. Both directions fill a null member of a group
 * from its partners, so input that carries only one spelling still yields every spelling.
 */
package com.jalmebex.manager

data class UserInfo(
    var version: String? = null,
    var uid: String? = null,
    var id: String? = null,
    var mobile: String? = null,
    var device_id: String? = null,
    var createtime: String? = null,
    var register_source: String? = null,
    var vip: String? = null,
    var isvip: String? = null,
    var expiretime: String? = null,
    var expTime: String? = null,
    var vip_et: String? = null,
    var nickname: String? = null,
    var loginName: String? = null,
    var loginType: String? = null,
    var kefu_msg_count: Int = 0,
) {
    companion object {
        /** 从 [Map] 反序列化（缺失的字段回退到同义字段） */
        fun fromMap(map: Map<String, Any?>): UserInfo {
            // Only String values are read, so a key holding a number reads as null and falls back:
            // {"uid": 42, "id": "7"} gives uid "7".
            fun s(key: String): String? = map[key] as? String
            // Example: a map holding only "vip_et" = "X" sets expiretime, expTime and vip_et all
            // to "X".
            return UserInfo(
                version = s("version"),
                uid = s("uid") ?: s("id"),
                id = s("id") ?: s("uid"),
                mobile = s("mobile"),
                device_id = s("device_id"),
                createtime = s("createtime"),
                register_source = s("register_source"),
                vip = s("vip") ?: s("isvip"),
                isvip = s("isvip") ?: s("vip"),
                expiretime = s("expiretime") ?: s("expTime") ?: s("vip_et"),
                expTime = s("expTime") ?: s("expiretime") ?: s("vip_et"),
                vip_et = s("vip_et") ?: s("expiretime") ?: s("expTime"),
                nickname = s("nickname") ?: s("loginName"),
                loginName = s("loginName") ?: s("nickname"),
                loginType = s("loginType"),
                kefu_msg_count = (map["kefu_msg_count"] as? Number)?.toInt() ?: 0,
            )
        }
    }

    /** 转成 Map（为空的字段回退到同义字段） */
    fun toMap(): Map<String, Any?> = buildMap {
        // Every key is always written, even when its value is null.
        this["version"] = version
        this["uid"] = uid ?: id
        this["id"] = id ?: uid
        this["mobile"] = mobile
        this["device_id"] = device_id
        this["createtime"] = createtime
        this["register_source"] = register_source
        this["vip"] = vip ?: isvip
        this["isvip"] = isvip ?: vip
        // Each expiry key prefers its own field, then the other two in a fixed order.
        this["expiretime"] = expiretime ?: expTime ?: vip_et
        this["expTime"] = expTime ?: expiretime ?: vip_et
        this["vip_et"] = vip_et ?: expiretime ?: expTime
        this["nickname"] = nickname ?: loginName
        this["loginName"] = loginName ?: nickname
        this["loginType"] = loginType
        // The counter is written as an Int, and fromMap accepts any Number for it.
        this["kefu_msg_count"] = kefu_msg_count
    }
}
