/*
 * Stand-in for the brand's API server: games (/game/menu-info, /game, /game/launch, /game/leave) and the game pages
 * it launches (play/<session>, where a member can place a bet that lands in the records).
 */
package standin

import java.time.LocalDateTime
import java.util.UUID

internal fun ApiServer.gameRoutes() {
    fun gamesOf(p: Provider) = state.games.filter { it.provider == p }

    post("/game/menu-info") {
        ok(state.categories.map { c ->
            val providers = state.providers.filter { it.categoryId == c.id }
            linkedMapOf(
                "id" to c.id, "image_big" to url("img/category/${c.id}-big.png"), "image_small" to url("img/category/${c.id}.png"),
                "name" to c.name, "recommend_provider_number" to minOf(2, providers.size),
                "providers" to providers.map { p ->
                    // image_app is relative: the app puts an image base URL in front (the stand-in's root, or its /api/ base)
                    linkedMapOf("gameIds" to gamesOf(p).map { it.id }, "id" to p.id, "image" to url("img/provider/${p.id}.png"),
                        "image_app" to "img/provider/${p.id}-app.png", "image_small" to url("img/provider/${p.id}-small.png"),
                        "name" to p.name, "singleGame" to (gamesOf(p).size == 1))
                })
        })
    }

    post("/game") { r ->
        val p = state.providers.firstOrNull { it.id.toString() == r["provider_id"] } ?: fail("Unknown game provider", "provider_id")
        ok(gamesOf(p).filter { r["type"].isEmpty() || r["type"] == p.categoryId.toString() }.map { g ->
            linkedMapOf("game_open_type" to "url", "game_provider_id" to p.id, "id" to g.id, "image" to url("img/game/${g.id}.png"),
                "maintenance_info" to linkedMapOf<String, Any>(), "name" to g.name, "status" to 1, "type" to p.categoryId)
        })
    }

    post("/game/launch") { r ->
        val m = r.member()
        val g = state.games.firstOrNull { it.id.toString() == r["game_id"] } ?: fail("Game not found", "game_id")
        state.sessions.removeAll { it.memberId == m.id }
        val s = Session(UUID.randomUUID().toString().substring(0, 8), m.id, g, LocalDateTime.now()).also { state.sessions += it }
        log("${m.username} enters ${g.name} (game ${g.id}, session ${s.id})")
        ok(linkedMapOf("game_id" to g.id, "game_open_type" to "url", "game_provider_id" to g.provider.id, "url" to url("play/${s.id}")))
    }

    post("/game/leave") { r ->
        val m = r.member()
        val s = state.sessions.firstOrNull { it.memberId == m.id && it.game.id.toString() == r["game_id"] } ?: fail("You are not in this game", "game_id")
        state.sessions.remove(s)
        state.leaves += Leave(m.id, s.game.id, s.id, LocalDateTime.now())
        log("${m.username} leaves ${s.game.name} (game ${s.game.id})")
        ok("left", "Left ${s.game.name}")
    }

    // the game page; play/<session>/bet?stake=N settles one bet (every other one wins 90%)
    get("/play/") { r ->
        val id = r.path.removePrefix("/play/").substringBefore('/')
        val s = state.sessions.firstOrNull { it.id == id } ?: fail("This game session has ended", "session", 404)
        val m = state.members.first { it.id == s.memberId }
        var note = ""
        if (r.path.endsWith("/bet")) {
            val stake = r["stake"].toDoubleOrNull()?.takeIf { it > 0 } ?: 10.0
            if (stake > m.gold) note = "Not enough balance for $stake."
            else {
                val result = if (s.bets++ % 2 == 0) stake * 0.9 else -stake
                state.bet(m, s.game, stake, result)
                note = "Bet ${money(stake)}: ${if (result > 0) "won" else "lost"} ${money(kotlin.math.abs(result))}."
            }
        }
        html(s.game.name, "<p>${esc(m.nickname)}, balance <span id=\"gold\">${money(m.gold)}</span></p><p>${esc(note)}</p>" +
                "<a href=\"/play/${s.id}/bet?stake=100\">Bet 100</a>")
    }
}
