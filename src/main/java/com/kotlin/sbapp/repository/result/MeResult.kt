package com.kotlin.sbapp.repository.result

/**
 * data has no default, so every MeResult must be given a Data.
 */
data class MeResult(val data: Data,
                    val msg: String = "",
                    val status: Int = 0) {


    /**
     * member_info is the only field here without a default, so a MemberInfo must be supplied; it
     * is also a var, so it can be replaced after construction without copy().
     */
    data class Data(val device_info: DeviceInfo = DeviceInfo(),
                    var member_info: MemberInfo,
                    val unread_letter_num: Int = 0,
                    val vip_info: VipInfo = VipInfo()) {

        data class DeviceInfo(val is_webview: Boolean = false,
                              val type: String = "")

        data class VipInfo(val currentVipName: String = "",
                           val nextVipName: String = "",
                           val totalDepositAmount: Double = 0.0,
                           val totalValidBetAmount: Double = 0.0,
                           val upgradeCurrentDepositAmount: Double = 0.0,
                           val upgradeCurrentPerformance: Double = 0.0,
                           val upgradeDepositAmountPercentage: Int = 0,
                           val upgradeLabel: String = "",
                           val upgradeNeedDepositAmount: Int = 0,
                           val upgradeNeedPerformance: Int = 0,
                           val upgradePerformancePercentage: Int = 0)
    }

}
