/*
 * Stand-in for the brand's API server: deposits (/payment/deposit-type, /payment/deposit-payment,
 * /payment/deposit-manual) and the payment provider's page it answers (pay/<deposit id>, whose "Pay" link credits it).
 * Manual deposits stay pending until the back office confirms them (State.payDeposit).
 */
package standin

internal fun ApiServer.depositRoutes() {
    fun paymentJson(p: Payment) = linkedMapOf(
        "amount_limit" to linkedMapOf("max" to p.max, "min" to p.min), "image" to url("img/payment/${p.id}.png"), "name" to p.name,
        "others" to linkedMapOf(
            "another_field" to p.fields.map { linkedMapOf("enums" to it.enums, "label" to it.label, "name" to it.name, "placeholder" to it.placeholder) },
            "info" to p.account.let { a -> linkedMapOf("account_name" to (a?.accountName ?: ""), "bank_name" to (a?.bankName ?: ""),
                "card_number" to (a?.cardNumber ?: ""), "id" to p.id, "note" to (a?.note ?: "")) }),
        "payment_id" to p.id, "show_custom_amount" to (if (p.customAmount) 1 else 0), "price_list" to p.prices)

    fun amountOf(r: Req, p: Payment): Double {
        val amount = r["amount"].toDoubleOrNull() ?: fail("Please enter an amount", "amount")
        if (amount < p.min || amount > p.max) fail("The amount must be between ${p.min} and ${p.max}", "amount")
        if (!p.customAmount && (amount % 1.0 != 0.0 || amount.toInt() !in p.prices)) fail("Please choose one of the listed amounts", "amount")
        return amount
    }

    post("/payment/deposit-type") { r ->
        r.member()
        ok(state.depositTypes.mapIndexed { i, t ->
            linkedMapOf("code" to t.code, "id" to t.id, "image" to url("img/deposit/${t.code}.png"), "name" to t.name,
                "payments" to t.payments.map { paymentJson(it) }, "sort" to i + 1)
        })
    }

    post("/payment/deposit-payment") { r ->
        val m = r.member()
        val (type, p) = state.payment(r["payment_id"].toIntOrNull() ?: -1) ?: fail("Unknown payment channel", "payment_id")
        if (type.code == "manual") fail("Use the bank transfer form for this account", "payment_id")
        val amount = amountOf(r, p)
        p.fields.forEach { if (r[it.name].isEmpty()) fail("Please fill in ${it.label}", it.name) }
        val d = state.addDeposit(m, p, amount, p.fields.associate { it.name to r[it.name] }, false)
        log("${m.username} deposit ${d.id}: ${money(amount)} via ${p.name} ${d.fields}")
        ok(linkedMapOf("content" to url("pay/${d.id}"), "type" to "url"), "Deposit order created")
    }

    post("/payment/deposit-manual") { r ->
        val m = r.member()
        val (type, p) = state.payment(r["bank_account_id"].toIntOrNull() ?: -1) ?: fail("Unknown receiving account", "bank_account_id")
        if (type.code != "manual") fail("Unknown receiving account", "bank_account_id")
        val amount = amountOf(r, p)
        if (r["deposit_name"].isEmpty()) fail("Please enter the depositor's name", "deposit_name")
        val d = state.addDeposit(m, p, amount, linkedMapOf("deposit_name" to r["deposit_name"], "check_number" to r["check_number"]), true)
        log("${m.username} manual deposit ${d.id}: ${money(amount)} to ${p.account?.bankName}, name ${r["deposit_name"]}")
        ok(d.id.toString(), "Deposit request submitted; it is credited once the transfer arrives")
    }

    // the payment provider's page for an online deposit order
    get("/pay/") { r ->
        val id = r.path.removePrefix("/pay/").substringBefore('/').toIntOrNull()
        val d = state.deposits.firstOrNull { it.id == id && !it.manual } ?: fail("No such order", "order", 404)
        if (r.path.endsWith("/done")) state.payDeposit(d.id)
        if (d.paidAt != null) html("Payment received", "<p id=\"paid\">Order ${d.id}: ${money(d.amount)} paid with ${esc(d.payment.name)}.</p>")
        else html("Pay ${money(d.amount)}", "<p>Order ${d.id} via ${esc(d.payment.name)}</p><a id=\"pay\" href=\"/pay/${d.id}/done\">Pay</a>")
    }
}
