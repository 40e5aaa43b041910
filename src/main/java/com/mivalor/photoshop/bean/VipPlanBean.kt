package com.mivalor.photoshop.bean

// 会员套餐
data class VipPlanBean(
    val product: String,
    val name: String,
    val price: String,
    val originalPrice: String,
    val tag: String = "",
    val memo: String = "",
)
