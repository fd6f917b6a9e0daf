/*
 * Stand-in for the brand's API server: member accounts (user/login-app, user/me, user/register, user/get-phone-code,
 * user/forget-password, user/reset-password, user/update, user/verify-phone-code). SMS codes are kept in
 * State.codes and printed to the log instead of being sent.
 */
package standin

import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.random.Random

/** MemberInfo as the app reads it; passwords show as "has set" or "" (AccountDataCustomView's two states). */
fun ApiServer.memberInfo(m: Member): Map<String, Any> {
    // member_level_id and member_level_label come from the same vipOf result, so they always
    // agree. created_at and member_type_updated_at both carry the creation time.
    val vip = state.vipOf(m)
    return linkedMapOf(
        "address" to m.address, "agent_note" to "", "agent_tag" to 0, "birthday" to m.birthday, "brand_id" to state.brandId,
        "created_at" to m.createdAt.epoch(), "email" to m.email, "enable_deposit" to 1, "enable_game" to 1, "enable_login" to 1,
        "enable_withdrawal" to 1, "id" to m.id, "image" to url("img/avatar/${m.id}.png"), "member_level_id" to vip.level,
        "member_level_label" to vip.name, "member_type" to 1, "member_type_label" to "Member", "member_type_updated_at" to m.createdAt.epoch(),
        "name" to m.name, "name_postfix" to 0, "nickname" to m.nickname, "password" to (if (m.password.isEmpty()) "" else "has set"),
        "password_valid" to m.passwordValid, "phone" to m.phone, "phone_validate" to m.phoneValidate, "promotion_code" to m.promotionCode,
        "promotion_image" to url("img/qr/${m.promotionCode}.png"), "prompt_member_id" to m.inviterId, "qq" to "", "social_type" to "",
        "transfer_enable" to 1, "updated_at" to m.updatedAt.epoch(), "username" to m.username, "wechat" to "",
        "withdrawal_pass" to (if (m.withdrawalPass.isEmpty()) "" else "has set"))
}

/** MeResult.Data. */
fun ApiServer.me(m: Member) = linkedMapOf(
    "device_info" to deviceInfo(m), "member_info" to memberInfo(m), "unread_letter_num" to 0, "vip_info" to vipInfo(m))

/**
 * The type is the platform up to its first space, and an empty platform gives "android". For
 * example, "ios 17" gives "ios" and "" gives "android".
 */
private fun deviceInfo(m: Member) = linkedMapOf("is_webview" to false, "type" to m.platform.substringBefore(' ').ifEmpty { "android" })

/**
 * The whole string must be "+" followed by 6 to 15 digits. "+85212345678" passes, while
 * "85212345678" and "+852 1234 5678" fail.
 */
private fun checkPhone(phone: String) { if (!Regex("\\+\\d{6,15}").matches(phone)) fail("Please enter a valid phone number with its country prefix", "phone") }

internal fun ApiServer.accountRoutes() {
    // A name that starts with "+" is looked up as a phone number and any other name as a username,
    // so "+85212345678" and "demo" can both log in. The two empty checks come first, so an empty
    // form reports the missing field rather than "Account does not exist". fieldError is used as
    // the right side of ?:, so it never returns and ends the handler.
    post("/user/login-app") { r ->
        val name = r["username"]
        if (name.isEmpty()) fieldError("username", "Please enter your username")
        if (r["password"].isEmpty()) fieldError("password", "Please enter your password")
        val m = (if (name.startsWith("+")) state.memberByPhone(name) else state.member(name)) ?: fieldError("username", "Account does not exist")
        // A plain string compare: the temporary password from forget-password also matches here.
        if (m.password != r["password"]) fieldError("password", "Wrong password")
        // The platform is stored before the answer is built, so deviceInfo in this answer and in
        // later user/me calls reports it.
        m.platform = r["platform"]
        val token = state.newToken(m)
        val now = LocalDateTime.now()
        // The token id is read after newToken, so it is the size of state.tokens including this
        // token. expired_at is seven days after created_at. passwordValid 0 changes only the
        // message, and the login still succeeds with a token.
        ok(linkedMapOf("device_info" to deviceInfo(m), "member_info" to memberInfo(m),
            "token" to linkedMapOf("brand_id" to state.brandId, "created_at" to now.epoch(), "expired_at" to now.plusDays(7).epoch(),
                "id" to state.tokens.size, "member_id" to m.id, "token" to token)),
            if (m.passwordValid == 0) "Please set a new password" else "Login successful")
    }

    // Answers with the same me(...) map that user/update and user/verify-phone-code return.
    post("/user/me") { r -> ok(me(r.member())) }

    // Checks run in this order, and the first failure ends the request: username format, taken
    // username, password length, confirmation, phone, code, promotion code.
    post("/user/register") { r ->
        val username = r["username"]
        val password = r["newPassword"]
        // "demo" passes. "abc" is too short, and "user_1" fails on the underscore.
        if (!Regex("[A-Za-z0-9]{4,16}").matches(username)) fieldError("username", "Username must be 4-16 letters or digits")
        if (state.member(username) != null) fieldError("username", "This username is already taken")
        if (password.length < 6) fieldError("password", "Password must be at least 6 characters")
        if (password != r["confirmPassword"]) fieldError("confirmPassword", "The two passwords do not match")
        var phone = ""
        // When registerNeedPhone is not 1, the member is created with an empty phone, and any
        // phone or validateCode sent is ignored.
        if (state.registerNeedPhone == 1) {
            phone = r["phone"]
            if (state.memberByPhone(phone) != null) fieldError("validateCode", "This phone number is already registered")
            if (!state.useCode(phone, r["validateCode"])) fieldError("validateCode", "Wrong or expired verification code")
        }
        // An empty promotion_code leaves inviterId at 0. Any other code must match some member's
        // code ignoring case, so "ab12" finds "AB12", and an unknown code fails.
        val inviter = r["promotion_code"].takeIf { it.isNotEmpty() }?.let { code ->
            state.members.firstOrNull { it.promotionCode.equals(code, true) } ?: fail("Unknown promotion code", "promotion_code")
        }
        // This is reached only after every check has passed, so a failed registration adds no
        // member.
        val m = state.addMember(username, password, phone)
        m.inviterId = inviter?.id ?: 0
        ok("Registration successful, please log in", "Registration successful")
    }

    // Type "1" asks for a code for a number that already has an account. Any other type asks for a
    // code for a new number. Each direction fails before a code is made.
    post("/user/get-phone-code") { r ->
        val phone = r["phone"]
        checkPhone(phone)
        val owner = state.memberByPhone(phone)
        if (r["type"] == "1" && owner == null) fail("No account uses this phone number", "phone")
        if (r["type"] != "1" && owner != null) fail("This phone number is already registered", "phone")
        // sendCode's result is written only to the server log here. register, forget-password and
        // verify-phone-code later spend it through useCode with the same phone.
        log("SMS to $phone: verification code ${state.sendCode(phone)}")
        ok("Verification code sent to $phone", "Code sent")
    }

    post("/user/forget-password") { r ->
        val phone = r["phone"]
        val m = state.memberByPhone(phone) ?: fail("No account uses this phone number", "phone")
        // The phone lookup comes first, so an unknown number fails without spending a code.
        if (!state.useCode(phone, r["validateCode"])) fail("Wrong or expired verification code", "validateCode")
        // a temporary password goes to the phone; the next login asks for a new one
        m.password = "T" + (10000000 + Random.nextInt(90000000))
        m.passwordValid = 0
        state.sms += Sms(phone, "Your temporary Saibo password is ${m.password}", LocalDateTime.now())
        log("SMS to $phone: temporary password ${m.password}")
        ok("A temporary password has been sent to $phone. Log in with it and set a new password.", "Password reset")
    }

    // This route sets passwordValid back to 1, so the next login answers "Login successful". It
    // answers with member_info only, not the full me data.
    post("/user/reset-password") { r ->
        val m = r.member()
        val password = r["newPassword"]
        if (password.length < 6) fail("Password must be at least 6 characters", "newPassword")
        if (password != r["confirmPassword"]) fail("The two passwords do not match", "confirmPassword")
        m.password = password
        m.passwordValid = 1
        m.updatedAt = LocalDateTime.now()
        ok(linkedMapOf("member_info" to memberInfo(m)), "Password updated")
    }

    // Every form key except code, token and language is a field to change, and any unknown key
    // fails. Fields are stored one at a time, so a later failing field leaves the earlier ones
    // already changed on the member.
    post("/user/update") { r ->
        val m = r.member()
        val sent = r.form.keys - setOf("code", "token", "language")
        // A form with only token, code or language in it lands here.
        if (sent.isEmpty()) fail("Nothing to update")
        for (field in sent) {
            val v = r[field]
            when (field) {
                "nickname" -> { if (v.isEmpty()) fail("Please enter a nickname", field); m.nickname = v }
                "name" -> { if (v.isEmpty()) fail("Please enter your real name", field); m.name = v }
                "email" -> { if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(v)) fail("Please enter a valid email address", field); m.email = v }
                "address" -> { if (v.isEmpty()) fail("Please enter an address", field); m.address = v }
                "birthday" -> { runCatching { LocalDate.parse(v) }.getOrNull()?.takeIf { !it.isAfter(LocalDate.now()) } ?: fail("Please enter a valid birthday (yyyy-mm-dd)", field); m.birthday = v }
                "withdrawal_pass" -> { if (!Regex("\\d{4}").matches(v)) fail("The withdrawal password must be 4 digits", field); m.withdrawalPass = v }
                "phone" -> {
                    checkPhone(v)
                    // Sending the member's own number again passes. Only another member holding
                    // the number fails.
                    if (state.memberByPhone(v)?.let { it.id != m.id } == true) fail("This phone number is already registered", field)
                    // A changed phone loses its verified mark until user/verify-phone-code
                    // succeeds for it.
                    m.phone = v; m.phoneValidate = 0
                }
                "newPassword" -> {
                    if (v.length < 6) fail("Password must be at least 6 characters", field)
                    // confirmPassword is read here, which is why its own case below does nothing.
                    // Unlike reset-password, this route leaves passwordValid as it was.
                    if (v != r["confirmPassword"]) fail("The two passwords do not match", "confirmPassword")
                    m.password = v
                }
                "confirmPassword" -> {}
                else -> fail("Unknown field $field", field)
            }
        }
        // Set once, after every field has been stored.
        m.updatedAt = LocalDateTime.now()
        ok(me(m), "Updated")
    }

    // The phone must be free or already the member's own, and the code is checked against this
    // phone. Only then is the phone both stored and marked verified.
    post("/user/verify-phone-code") { r ->
        val m = r.member()
        val phone = r["phone"]
        checkPhone(phone)
        if (state.memberByPhone(phone)?.let { it.id != m.id } == true) fail("This phone number is already registered", "phone")
        if (!state.useCode(phone, r["validateCode"])) fail("Wrong or expired verification code", "validateCode")
        m.phone = phone
        m.phoneValidate = 1
        m.updatedAt = LocalDateTime.now()
        ok(me(m), "Phone number verified")
    }
}
