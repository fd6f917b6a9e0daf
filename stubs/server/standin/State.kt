/*
 * Stand-in for the brand's API server: its in-memory state (brand, members, tokens, SMS codes, notices, games,
 * payments, banks and every member's dated records), seeded by seed() (the members are listed in ApiServer.kt).
 * Money moves only through the functions here, so wallets always agree with the records.
 */
package standin

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.UUID
import kotlin.random.Random

class Member(val id: Int, var username: String, var password: String, var phone: String, var nickname: String, val createdAt: LocalDateTime) {
    var passwordValid = 1
    var phoneValidate = if (phone.isEmpty()) 0 else 1
    var withdrawalPass = ""
    var name = ""
    var email = ""
    var address = ""
    var birthday = ""
    var platform = ""
    var gold = 0.0              // main (common) wallet
    var commissionGold = 0.0    // commission wallet
    var inviterId = 0
    var promotionCode = "SB${1000 + id}"
    var updatedAt: LocalDateTime = createdAt
    val cards = mutableListOf<Card>()
}

class Card(val id: Int, val bank: Bank, val cardNumber: String, val accountName: String, val province: String, val city: String, val branch: String, val createdAt: LocalDateTime)
class Bank(val id: Int, val type: Int, val code: String, val name: String)   // type 1 bank, 2 e-wallet

class Field(val name: String, val label: String, val placeholder: String, val enums: Map<String, String> = emptyMap())
class BankAccount(val accountName: String, val bankName: String, val cardNumber: String, val note: String)
class Payment(val id: Int, val name: String, val min: Int, val max: Int, val prices: List<Int>, val customAmount: Boolean,
              val fields: List<Field> = emptyList(), val account: BankAccount? = null)
class DepositType(val id: Int, val code: String, val name: String, val payments: List<Payment>)

class Deposit(val id: Int, val memberId: Int, val payment: Payment, val amount: Double, val fields: Map<String, String>, val manual: Boolean, val at: LocalDateTime) {
    var paidAt: LocalDateTime? = null
}
class Withdrawal(val id: Int, val memberId: Int, val wallet: String, val type: String, val amount: Double, val fee: Int, val card: Card?, val at: LocalDateTime)
class Bet(val memberId: Int, val category: String, val gameId: Int, val stake: Double, val result: Double, val at: LocalDateTime)   // category sport|game
class Credit(val memberId: Int, val kind: String, val amount: Double, val at: LocalDateTime)   // kind bonus|rebate|commission

class Category(val id: Int, val name: String)
class Provider(val id: Int, val categoryId: Int, val name: String)
class Game(val id: Int, val provider: Provider, val name: String)
class Session(val id: String, val memberId: Int, val game: Game, val since: LocalDateTime) { var bets = 0 }
class Leave(val memberId: Int, val gameId: Int, val sessionId: String, val at: LocalDateTime)

class Vip(val level: Int, val name: String, val needDeposit: Int, val needBet: Int, val upgradeBonus: Int, val monthlyBonus: Int, val rebate: String)
class Sms(val phone: String, val text: String, val at: LocalDateTime)

class State {
    // brand
    val brandId = 1
    val brandCode = "saibo"
    var siteTitle = "Saibo"
    var languages = mutableListOf("zh", "en")
    var androidVersion = System.getProperty("standin.androidVersion")?.toIntOrNull() ?: 3
    var iosVersion = 3
    var enableShowTerms = 0
    var termsMessage = "Members must be 18 or older. Play responsibly; the brand's rules apply to every bet."
    var registerNeedPhone = 1
    /** When set, `brand` answers 503 with this message. */
    var maintenance: String? = null
    val notices = mutableListOf<String>()

    // members
    private var lastId = 0
    fun nextId() = ++lastId
    val members = mutableListOf<Member>()
    val tokens = HashMap<String, Int>()                 // token -> member id
    val codes = java.util.concurrent.ConcurrentHashMap<String, String>()   // phone -> code
    val sms = mutableListOf<Sms>()

    // games
    val categories = mutableListOf<Category>()
    val providers = mutableListOf<Provider>()
    val games = mutableListOf<Game>()
    val sessions = mutableListOf<Session>()              // members in a game now
    val leaves = mutableListOf<Leave>()

    // money
    val depositTypes = mutableListOf<DepositType>()
    val banks = mutableListOf<Bank>()
    val deposits = mutableListOf<Deposit>()
    val withdrawals = mutableListOf<Withdrawal>()
    val bets = mutableListOf<Bet>()
    val credits = mutableListOf<Credit>()
    val vips = listOf(
        Vip(1, "VIP1", 0, 0, 0, 0, "0.3%"), Vip(2, "VIP2", 1000, 5000, 58, 18, "0.5%"), Vip(3, "VIP3", 5000, 20000, 188, 58, "0.7%"),
        Vip(4, "VIP4", 20000, 100000, 588, 188, "0.9%"), Vip(5, "VIP5", 100000, 500000, 1888, 588, "1.2%"))

    fun member(username: String) = members.firstOrNull { it.username == username }
    fun memberByPhone(phone: String) = members.firstOrNull { it.phone.isNotEmpty() && it.phone == phone }
    fun memberByToken(token: String) = tokens[token]?.let { id -> members.firstOrNull { it.id == id } }
    fun children(m: Member) = members.filter { it.inviterId == m.id }
    fun newToken(m: Member) = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = m.id }
    /** Every token dies (an expired session: the next member call answers 401). */
    fun expireTokens() = tokens.clear()

    fun addMember(username: String, password: String, phone: String, nickname: String = username, at: LocalDateTime = LocalDateTime.now()) =
        Member(nextId(), username, password, phone, nickname, at).also { members += it }

    /** Keeps a new 6-digit code for the phone and "sends" it (printed by the server's log). */
    fun sendCode(phone: String): String {
        val code = (100000 + Random.nextInt(900000)).toString()
        codes[phone] = code
        sms += Sms(phone, "Your Saibo verification code is $code", LocalDateTime.now())
        return code
    }
    fun useCode(phone: String, code: String) = (code.isNotEmpty() && codes[phone] == code).also { if (it) codes.remove(phone) }

    // records (each keeps the wallets in step)
    fun paidDeposits(m: Member) = deposits.filter { it.memberId == m.id && it.paidAt != null }
    fun totalDeposit(m: Member) = paidDeposits(m).sumOf { it.amount }
    fun totalValidBet(m: Member) = bets.filter { it.memberId == m.id }.sumOf { it.stake }
    fun totalWithdrawal(m: Member) = withdrawals.filter { it.memberId == m.id && it.type == "bank" }.sumOf { it.amount }
    fun vipOf(m: Member) = vips.last { totalDeposit(m) >= it.needDeposit && totalValidBet(m) >= it.needBet }
    fun payment(id: Int) = depositTypes.flatMap { t -> t.payments.map { t to it } }.firstOrNull { it.second.id == id }

    fun addDeposit(m: Member, p: Payment, amount: Double, fields: Map<String, String>, manual: Boolean, at: LocalDateTime = LocalDateTime.now()) =
        Deposit(nextId(), m.id, p, amount, fields, manual, at).also { deposits += it }

    /** The payment provider (online) or the brand's back office (manual) confirms a deposit: the main wallet gets it. */
    fun payDeposit(id: Int, at: LocalDateTime = LocalDateTime.now()): Deposit? {
        val d = deposits.firstOrNull { it.id == id && it.paidAt == null } ?: return null
        d.paidAt = at
        members.first { it.id == d.memberId }.gold += d.amount
        return d
    }

    fun bet(m: Member, game: Game, stake: Double, result: Double, at: LocalDateTime = LocalDateTime.now()) {
        bets += Bet(m.id, if (game.provider.categoryId == 0) "sport" else "game", game.id, stake, result, at)
        m.gold += result
    }

    fun credit(m: Member, kind: String, amount: Double, at: LocalDateTime = LocalDateTime.now()) {
        credits += Credit(m.id, kind, amount, at)
        if (kind == "commission") m.commissionGold += amount else m.gold += amount
    }

    /** Takes the amount from the wallet: type "bank" pays out to the card, "ub" moves commission to the main wallet. */
    fun withdraw(m: Member, wallet: String, type: String, amount: Double, fee: Int, card: Card?, at: LocalDateTime = LocalDateTime.now()): Withdrawal {
        if (wallet == "commission") m.commissionGold -= amount else m.gold -= amount
        if (type == "ub") m.gold += amount
        return Withdrawal(nextId(), m.id, wallet, type, amount, fee, card, at).also { withdrawals += it }
    }

    init { seed() }

    private fun seed() {
        notices += listOf("Welcome to Saibo: first deposit bonus 18%", "VIP monthly bonus is paid on the 1st",
            "Sports: weekend parlay boost +5%", "Maintenance of Card Hall on Tuesday 04:00-06:00")

        listOf("体育赛事", "电子竞技", "真人娱乐", "电子游戏", "彩票投注", "棋牌游戏", "捕鱼游戏").forEachIndexed { i, n -> categories += Category(i, n) }
        val lineup = listOf(
            0 to ("Saibo Sports" to listOf("Saibo Sports")), 0 to ("Star Sports" to listOf("Star Sports")),
            1 to ("Saibo E-sports" to listOf("Saibo E-sports")),
            2 to ("Live One" to listOf("Baccarat", "Roulette", "Dragon Tiger", "Sic Bo")), 2 to ("Royal Live" to listOf("Royal Baccarat")),
            3 to ("Spin Studio" to listOf("Gold Rush", "Lucky 7", "Fruit Party", "Dragon Gems", "Wild West", "Pharaoh")),
            3 to ("Lucky Reels" to listOf("Mega Reels", "Jade Cat", "Neon Nights")),
            4 to ("Saibo Lottery" to listOf("Saibo Lottery")),
            5 to ("Card Hall" to listOf("Texas Hold'em", "Mahjong", "Niu Niu")),
            6 to ("Ocean King" to listOf("Ocean King", "Fishing Star")))
        lineup.forEachIndexed { i, (cat, pg) ->
            val p = Provider(i + 1, cat, pg.first).also { providers += it }
            pg.second.forEachIndexed { j, g -> games += Game(1000 + (i + 1) * 10 + j, p, g) }
        }

        banks += listOf(Bank(1, 1, "ICBC", "ICBC"), Bank(2, 1, "CCB", "China Construction Bank"), Bank(3, 1, "BOC", "Bank of China"),
            Bank(4, 1, "CUB", "Cathay United Bank"), Bank(11, 2, "ALIPAY", "Alipay"), Bank(12, 2, "WECHAT", "WeChat Pay"), Bank(13, 2, "USDT", "USDT-TRC20"))

        val method = Field("deposit_method", "Deposit method", "Choose how you paid", linkedMapOf("1" to "Online banking", "2" to "ATM", "3" to "Counter"))
        depositTypes += DepositType(1, "online", "Online banking", listOf(
            Payment(11, "Quick Pay", 100, 50000, listOf(100, 500, 1000, 5000), true, listOf(Field("payer_name", "Payer name", "Name on the paying account"))),
            Payment(12, "Card Pay", 200, 20000, listOf(200, 500, 1000, 2000), false)))
        depositTypes += DepositType(2, "ewallet", "E-wallet", listOf(
            Payment(21, "Alipay", 50, 10000, listOf(50, 100, 300, 500), true, listOf(Field("alipay_account", "Alipay account", "Your Alipay account")))))
        depositTypes += DepositType(3, "manual", "Bank transfer", listOf(
            Payment(31, "ICBC transfer", 100, 100000, listOf(500, 1000, 5000, 10000), true, listOf(method),
                BankAccount("Saibo Entertainment Ltd", "ICBC", "6222 0210 0088 1234", "Write your username SB-member in the transfer note")),
            Payment(32, "CCB transfer", 500, 200000, listOf(1000, 5000, 10000, 50000), true, listOf(method),
                BankAccount("Saibo Trading Co", "China Construction Bank", "6217 0000 5566 7788", "Transfers are credited within 10 minutes"))))

        // members and their history, dated relative to today
        val today = LocalDate.now()
        fun day(d: LocalDate, hour: Int = 12) = d.atTime(hour, 0)
        val lastMonth = today.minusMonths(1).withDayOfMonth(10)
        val quick = payment(11)!!.second
        val ewallet = payment(21)!!.second
        val manual = payment(31)!!.second
        val sports = games.first { it.provider.categoryId == 0 }
        val slot = games.first { it.provider.categoryId == 3 }

        val demo = addMember("demo", "demo1234", "+886912345678", "Demo", day(today.minusMonths(2)))
        demo.name = "Chen Demo"; demo.email = "demo@saibo.example"; demo.birthday = "1990-05-20"; demo.withdrawalPass = "1234"
        demo.cards += Card(nextId(), banks[0], "6222021234567890", "Chen Demo", "Guangdong", "Shenzhen", "Futian branch", day(today.minusMonths(2)))
        fun deposit(p: Payment, amount: Double, at: LocalDateTime, manualPay: Boolean = false) = payDeposit(addDeposit(demo, p, amount, emptyMap(), manualPay, at).id, at)
        deposit(quick, 2000.0, day(lastMonth, 10)); bet(demo, sports, 500.0, 450.0, day(lastMonth, 11)); bet(demo, slot, 800.0, -800.0, day(lastMonth, 12))
        credit(demo, "bonus", 88.0, day(lastMonth, 13)); credit(demo, "commission", 30.0, day(lastMonth, 14))
        deposit(manual, 1000.0, day(today.minusDays(3), 9), true); bet(demo, slot, 600.0, 300.0, day(today.minusDays(3), 10))
        bet(demo, sports, 1200.0, -1200.0, day(today.minusDays(3), 11)); credit(demo, "rebate", 12.5, day(today.minusDays(3), 12))
        withdraw(demo, "common", "bank", 500.0, 5, demo.cards[0], day(today.minusDays(3), 13))
        deposit(ewallet, 500.0, day(today.minusDays(1), 9)); bet(demo, sports, 600.0, 540.0, day(today.minusDays(1), 10))
        bet(demo, slot, 1500.0, -320.0, day(today.minusDays(1), 11)); credit(demo, "commission", 20.0, day(today.minusDays(1), 12))
        deposit(quick, 300.0, day(today, 0)); bet(demo, slot, 400.0, 150.0, day(today, 0)); credit(demo, "bonus", 18.0, day(today, 0))

        val reset = addMember("reset", "reset1234", "+8613800138000", "Reset", day(today.minusMonths(1)))
        reset.passwordValid = 0

        val friend1 = addMember("friend1", "friend1234", "+886922000111", "Friend One", day(today.minusDays(20)))
        friend1.inviterId = demo.id
        payDeposit(addDeposit(friend1, quick, 1000.0, emptyMap(), false, day(today.minusDays(19))).id, day(today.minusDays(19)))
        val friend2 = addMember("friend2", "friend1234", "", "Friend Two", day(today.minusDays(5)))
        friend2.inviterId = demo.id
    }
}

fun LocalDateTime.epoch() = atZone(ZoneId.systemDefault()).toEpochSecond().toInt()
