/*
 * Stand-in for the brand's API server: withdrawals (/payment/withdrawal-wallet, /payment/withdrawal-check,
 * /payment/withdrawal-payment) and bank cards (/bank, /bank/all-bank, /bank/create, /bank/delete).
 * Rules: whole amounts within the wallet's limits and balance, a 1% fee (none for a move to the main wallet), and for
 * the main wallet valid bets at least equal to the deposits (the turnover requirement).
 */
package standin

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

internal fun ApiServer.withdrawalRoutes() {
    fun balance(m: Member, wallet: String) = if (wallet == "commission") m.commissionGold else m.gold
    fun limits(m: Member, wallet: String) = (if (wallet == "commission") 10 else 100) to minOf(50000, balance(m, wallet).toInt())

    /** The check's answer; status "deny" carries the reason in message. */
    fun check(m: Member, wallet: String, amountText: String): Map<String, Any> {
        val amount = amountText.toDoubleOrNull()
        val (min, max) = limits(m, wallet)
        val required = state.totalDeposit(m)
        val done = state.totalValidBet(m)
        val fee = if (amount == null || wallet == "commission") 0 else (amount * 0.01).toInt()
        val reason = when {
            wallet != "common" && wallet != "commission" -> "Unknown wallet"
            amount == null || amount <= 0 || amount % 1.0 != 0.0 -> "Please enter a whole amount"
            amount > balance(m, wallet) -> "Not enough balance: ${money(balance(m, wallet))}"
            amount < min || amount > max -> "The amount must be between $min and $max"
            wallet == "common" && done < required -> "Valid bets of ${money(required - done)} more are needed before withdrawing"
            else -> ""
        }
        return linkedMapOf("actual_amount" to ((amount ?: 0.0).toInt() - fee), "amount" to amountText,
            "checkTime" to LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
            "current_performance" to money(done), "performance_need" to maxOf(0.0, required - done).toInt(), "require_performance" to required,
            "status" to (if (reason.isEmpty()) "allow" else "deny"), "withdrawal_fee" to fee, "message" to reason.ifEmpty { "Withdrawal allowed" })
    }

    fun cardJson(m: Member, c: Card) = linkedMapOf(
        "bank_id" to c.bank.id, "bank_name" to c.bank.name, "bank_type" to c.bank.type, "bank_type_label" to (if (c.bank.type == 1) "Bank card" else "E-wallet"),
        "brand_id" to state.brandId, "card_info" to linkedMapOf("account_name" to c.accountName, "state" to c.province, "city" to c.city, "branch" to c.branch),
        "card_number" to "**** " + c.cardNumber.takeLast(4), "created_at" to c.createdAt.epoch(), "id" to c.id, "member_id" to m.id,
        "status" to 1, "updated_at" to c.createdAt.epoch(), "addition" to "")

    post("/payment/withdrawal-wallet") { r ->
        val m = r.member()
        if (m.cards.isEmpty()) fail("Please add a bank card before withdrawing", "bank_card")
        if (m.withdrawalPass.isEmpty()) fail("Please set a withdrawal password in your account settings first", "withdrawal_pass")
        val need = state.totalDeposit(m) - state.totalValidBet(m)
        ok(listOf("common" to "Main wallet", "commission" to "Commission wallet").map { (key, name) ->
            val (min, max) = limits(m, key)
            linkedMapOf("amount_limit" to linkedMapOf("max" to max, "min" to min), "gold" to money(balance(m, key)),
                "message" to (if (key == "common" && need > 0) "Valid bets of ${money(need)} more are needed" else ""), "type" to key, "key" to key, "name" to name)
        })
    }

    post("/payment/withdrawal-check") { r -> ok(check(r.member(), r["wallet"], r["amount"])) }

    post("/payment/withdrawal-payment") { r ->
        val m = r.member()
        val wallet = r["wallet"]
        if (m.withdrawalPass.isEmpty()) fail("Please set a withdrawal password in your account settings first", "withdrawal_pass")
        if (r["withdrawal_pass"] != m.withdrawalPass) fail("Wrong withdrawal password", "withdrawal_pass")
        val checked = check(m, wallet, r["amount"])
        if (checked["status"] == "deny") fail(checked["message"] as String, "amount")
        val amount = r["amount"].toDouble()
        if (r["type"] == "ub") {
            if (wallet != "commission") fail("Only the commission wallet can move to the main wallet", "type")
            val w = state.withdraw(m, wallet, "ub", amount, 0, null)
            ok(w.id.toString(), "${money(amount)} moved to the main wallet")
        } else {
            val card = m.cards.firstOrNull { it.id.toString() == r["member_bank_id"] } ?: fail("Please choose a bank card", "member_bank_id")
            val w = state.withdraw(m, wallet, "bank", amount, checked["withdrawal_fee"] as Int, card)
            log("${m.username} withdrawal ${w.id}: ${money(amount)} from $wallet to ${card.bank.name} ${card.cardNumber.takeLast(4)}")
            ok(w.id.toString(), "Withdrawal of ${money(amount)} submitted; ${money(amount - w.fee)} will reach ${card.bank.name} after the ${w.fee} fee")
        }
    }

    post("/bank") { r -> val m = r.member(); ok(m.cards.map { cardJson(m, it) }) }

    post("/bank/all-bank") { r ->
        r.member()
        ok(state.banks.filter { r["type"].isEmpty() || it.type.toString() == r["type"] }.map {
            linkedMapOf("bank_name" to it.name, "code" to it.code, "id" to it.id, "image" to url("img/bank/${it.code}.png"), "status" to 1, "type" to it.type)
        })
    }

    post("/bank/create") { r ->
        val m = r.member()
        val bank = state.banks.firstOrNull { it.id.toString() == r["bank_id"] } ?: fail("Please choose a bank", "bank_id")
        if (bank.type.toString() != r["type"]) fail("${bank.name} is not a ${if (r["type"] == "2") "e-wallet" else "bank"}", "bank_id")
        val number = r["card_number"].replace(" ", "")
        if (bank.type == 1 && !Regex("\\d{12,19}").matches(number)) fail("Please enter a valid card number (12-19 digits)", "card_number")
        if (number.isEmpty()) fail("Please enter the wallet account", "card_number")
        if (bank.type == 1 && r["account_name"].isEmpty()) fail("Please enter the account holder's name", "account_name")
        if (state.members.any { o -> o.cards.any { it.bank == bank && it.cardNumber == number } }) fail("This account is already bound", "card_number")
        m.cards += Card(state.nextId(), bank, number, r["account_name"].ifEmpty { m.name }, r["state"], r["city"], r["branch"], LocalDateTime.now())
        val what = if (bank.type == 1) "Bank card" else "E-wallet"
        ok("$what ${bank.name} added", "$what added")
    }

    post("/bank/delete") { r ->
        val m = r.member()
        if (!m.cards.removeIf { it.id.toString() == r["id"] }) fail("Card not found", "id")
        ok("Card removed", "Card removed")
    }
}
