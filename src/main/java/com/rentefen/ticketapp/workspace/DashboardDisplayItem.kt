package com.rentefen.ticketapp.workspace

import androidx.annotation.Keep
import java.util.EnumMap

// 看板展示数据
@Keep
data class DashboardDisplayItem(
    // 设备
    var id: Id,
    var name: String,
    var deviceProfileName: String,
    // 需展示的数据类型
    var type: List<ConditionType> = mutableListOf(),
    // 数据值
    var value: EnumMap<ConditionType, String> = EnumMap(ConditionType::class.java),
    // 最后更新时间
    var lastUpdate: Long = 0
)
