/*
 * Stand-in for the brand's API server: the member's own pages (payment/gold-info, vip/get-detail-info,
 * user/get-personal-summary, user/get-personal-analysis, user/get-promotion-analysis, user/get-promotion-info),
 * every figure computed from the member's dated records in State.
 */
package standin

import java.time.LocalDate
import java.time.LocalDateTime

/** MeResult.Data.VipInfo: the member's level from total deposits and valid bets, and the way to the next. */
fun ApiServer.vipInfo(m: Member): Map<String, Any> {
    val vip = state.vipOf(m)
    val next = state.vips.firstOrNull { it.level == vip.level + 1 } ?: vip
    val deposit = state.totalDeposit(m)
    val bets = state.totalValidBet(m)
    fun percent(now: Double, need: Int) = if (need == 0) 100 else minOf(100, (now * 100 / need).toInt())
    return linkedMapOf(
        "currentVipName" to vip.name, "nextVipName" to next.name, "totalDepositAmount" to deposit, "totalValidBetAmount" to bets,
        "upgradeCurrentDepositAmount" to deposit, "upgradeCurrentPerformance" to bets,
        "upgradeDepositAmountPercentage" to percent(deposit, next.needDeposit), "upgradeNeedDepositAmount" to next.needDeposit,
        "upgradeLabel" to (if (next == vip) "Top level reached" else "Upgrade to ${next.name}"),
        "upgradeNeedPerformance" to next.needBet, "upgradePerformancePercentage" to percent(bets, next.needBet))
}

/** The days a period type of the data overview covers (today, yesterday, 7days, thisMonth, lastMonth). */
fun period(type: String): ClosedRange<LocalDate> {
    val today = LocalDate.now()
    return when (type) {
        "today" -> today..today
        "yesterday" -> today.minusDays(1)..today.minusDays(1)
        "7days" -> today.minusDays(6)..today
        "thisMonth" -> today.withDayOfMonth(1)..today
        "lastMonth" -> today.minusMonths(1).withDayOfMonth(1)..today.withDayOfMonth(1).minusDays(1)
        else -> fail("Unknown period $type", "type")
    }
}

internal fun ApiServer.myPageRoutes() {
    post("/payment/gold-info") { r ->
        val m = r.member()
        ok(linkedMapOf("common_gold" to m.gold, "gold" to m.gold + m.commissionGold, "performance_pool" to state.totalValidBet(m),
            "total_withdrawal_amount" to state.totalWithdrawal(m), "withdrawal_limit" to state.totalDeposit(m)))
    }

    post("/vip/get-detail-info") { r ->
        val m = r.member()
        val vip = state.vipOf(m)
        fun contents(v: Vip) = "Deposits ${v.needDeposit} and valid bets ${v.needBet}. Upgrade bonus ${v.upgradeBonus}, monthly bonus ${v.monthlyBonus}, rebate ${v.rebate}."
        ok(state.vips.filter { it.level == vip.level || it.level == vip.level + 1 }.map {
            linkedMapOf("contents" to contents(it), "title" to (if (it == vip) "Current level: ${it.name}" else "Next level: ${it.name}"))
        })
    }

    post("/user/get-personal-summary") { r ->
        val m = r.member()
        val days = period(r["type"])
        fun LocalDateTime.inside() = toLocalDate() in days
        val deposit = state.paidDeposits(m).filter { it.paidAt!!.inside() }.sumOf { it.amount }
        val withdrawal = state.withdrawals.filter { it.memberId == m.id && it.type == "bank" && it.at.inside() }.sumOf { it.amount }
        val bets = state.bets.filter { it.memberId == m.id && it.at.inside() }
        fun credit(kind: String) = state.credits.filter { it.memberId == m.id && it.kind == kind && it.at.inside() }.sumOf { it.amount }
        val result = bets.sumOf { it.result }
        ok(linkedMapOf("bet_result" to result, "bonus" to credit("bonus"), "commission" to credit("commission"), "deposit" to deposit,
            "rebate" to credit("rebate"), "total_result" to result + credit("bonus") + credit("rebate") + credit("commission"),
            "valid_bet" to bets.sumOf { it.stake }, "withdrawal" to withdrawal))
    }

    post("/user/get-personal-analysis") { r ->
        val m = r.member()
        fun part(category: String): Map<String, Any> {
            val bets = state.bets.filter { it.memberId == m.id && it.category == category }
            val wins = bets.count { it.result > 0 }
            return linkedMapOf("percentage" to (if (bets.isEmpty()) "0%" else String.format(java.util.Locale.US, "%.1f%%", wins * 100.0 / bets.size)),
                "total_count" to bets.size, "total_win_count" to wins)
        }
        ok(linkedMapOf("game" to part("game"), "sport" to part("sport")))
    }

    fun promotion(m: Member): Pair<Int, Int> {
        val children = state.children(m)
        return children.size to children.count { state.paidDeposits(it).isNotEmpty() }
    }

    post("/user/get-promotion-analysis") { r ->
        val m = r.member()
        val (count, deposited) = promotion(m)
        ok(linkedMapOf("children_count" to count, "children_deposit_count" to deposited,
            "commission" to state.credits.filter { it.memberId == m.id && it.kind == "commission" }.sumOf { it.amount }.toInt(),
            "deposite_percentage" to (if (count == 0) "0%" else "${deposited * 100 / count}%")))
    }

    post("/user/get-promotion-info") { r ->
        val m = r.member()
        val (count, deposited) = promotion(m)
        ok(linkedMapOf("children_count" to count, "children_deposit_count" to deposited, "promotion_code" to m.promotionCode,
            "promotion_image" to url("img/qr/${m.promotionCode}.png"), "promotion_url" to url("page/register?invite=${m.promotionCode}")))
    }
}
