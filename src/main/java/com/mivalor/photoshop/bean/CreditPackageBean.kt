/*
 * Holds one purchasable credit package; price is display text, while credits is an Int count.
 */
package com.mivalor.photoshop.bean

data class CreditPackageBean(
    val id: String,
    val name: String,         // 套餐名
    val product: String,      // 产品标识
    val price: String,        // 显示价格
    val credits: Int,         // 积分数量
)
