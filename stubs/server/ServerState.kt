// Stand-in for the app's server (part of AppServer): the state kept in memory (user, balance,
// groups, messages, red envelopes, withdraw records, config, event records) and every call the
// app makes, each answer computed from that state and the request.
package server

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Random

class ServerState(private val base: String) {
    data class Reply(val status: Int, val msg: String, val result: Any?)
    data class Event(val path: String, val params: Map<String, String>)
    class Red(val id: Int, val groupType: Int, val money: BigDecimal, val newer: Boolean = false, var taken: Boolean = false)
    /** pageEnd: how many messages the group had when page 1 was served; older pages count back from there. */
    class Group(val type: Int, val name: String, val messages: MutableList<MutableMap<String, Any?>> = mutableListOf(), var pageEnd: Int = 0)

    var userName = "微信用户"
    var userPic = ""
    var money: BigDecimal = BigDecimal("0.00")
    var bigMarked = false
    val boundPay = mutableSetOf<Int>()
    var loginDays = 1
    var guideShown = false
    var videoCount = 0
    private val createdAt = System.currentTimeMillis()
    val statuses = mutableMapOf<String, String>()
    val events = mutableListOf<Event>()
    val withdraws = mutableListOf<Map<String, Any?>>()
    val reds = mutableMapOf<Int, Red>()
    val config = mutableMapOf<String, Any?>(
        "latest_version" to 1, "red_total" to 10, "video_num" to 3, "lottery_num" to 1, "newer_red_seconds" to 600,
        "withdraw_amounts" to listOf("0.3", "1", "5", "20", "50"), "big_amount" to "20",
        "is_rta_target" to false, "to_main_activity" to 1, "is_show_wechat_sign_in" to false, "widget_open" to 0,
        "cpad_switch_gbdz" to 0, "tx_need_video" to 0, "alltx_login_days" to 3, "tx_level" to "1", "tx_ratio" to "80", "guoduye_time" to 1, "xehb_ad_cp_rate" to "0", "dialog_bottom_ad_switch" to false,
        "tabs" to listOf(mapOf("id" to 1, "name" to "扫描", "visible" to true), mapOf("id" to 2, "name" to "测量", "visible" to true))
    )
    val groups = listOf(Group(1, "新人红包群"), Group(2, "福利红包群"), Group(3, "闲聊群"))
    private var nextId = 1
    private val random = Random()

    init {
        groups.forEach { addMessage(it, 2, "群助手", "欢迎来到${it.name}"); addRed(it, false) }
        addRed(groups[0], true)
    }

    @Synchronized
    fun handle(path: String, p: Map<String, String>): Reply {
        if (path.startsWith("h5/")) return ok("<html><body>${path.removePrefix("h5/")}</body></html>")
        return when (path) {
            "Users/androidEventRecord", "Users/feedback" -> ok(null).also { events.add(Event(path, p)) }
            "Users/bzStatusUpdate", "Users/zmzjStatusUpdate" -> {
                events.add(Event(path, p))
                statuses[path] = p["type"] ?: return fail("缺少参数 type")
                ok(null)
            }
            "Index/tabList" -> ok(mapOf("list" to config["tabs"]))
            "Index/appConfig" -> ok(config.filterKeys { it !in setOf("tabs", "withdraw_amounts") } + mapOf(
                "userData" to mapOf("is_xryd" to withdraws.isEmpty(), "isOld" to withdraws.isNotEmpty(), "app_beian" to "备案号"),
                "app_shortcuts" to (config["app_shortcuts"] ?: emptyList<Any>()), "tool_h5_url" to "${base}h5/tool"))
            "Index/home" -> ok(home())
            "Index/checkVersion" -> ok(mapOf("version" to config["latest_version"], "url" to "${base}h5/download", "content" to "修复已知问题"))
            "Users/settingList" -> ok(mapOf("aboutList" to listOf(
                about(1, "检查更新", ""), about(3, "关于我们", ""), about(5, "用户协议", "${base}h5/agreement"),
                about(7, "第三方SDK列表", "${base}h5/sdk"), about(8, "权限设置", ""), about(9, "注销账号", "${base}h5/logout"))))
            "Users/newUserGuide" -> ok(mapOf("show" to !guideShown)).also { guideShown = true }
            "Users/wechatLogin" -> {
                val code = p["code"].orEmpty().ifEmpty { return fail("授权失败") }
                userName = "微信用户${code.takeLast(4)}"
                userPic = "${base}h5/avatar"
                ok(mapOf("nickname" to userName, "headimgurl" to userPic))
            }
            "Users/rtaTarget" -> ok(mapOf("is_rta_target" to config["is_rta_target"]))
            "Withdraw/randomCoin" -> {
                val coin = 1 + random.nextInt(maxOf(p["traffic"]?.toIntOrNull() ?: 1, 1))
                money += BigDecimal(coin).movePointLeft(2)
                ok(mapOf("coin" to coin, "user_money" to money()))
            }
            "Withdraw/page" -> ok(withdrawPage())
            "Withdraw/withdraw" -> withdraw(p)
            "Withdraw/check" -> {
                val txType = p["txType"]?.toIntOrNull() ?: return fail("请选择提现方式")
                ok(mapOf("bind" to (txType in boundPay), "video" to (config["tx_need_video"] == 1 && p["video"] != "1")))
            }
            "Withdraw/bindPay" -> ok(null).also { boundPay += p["txType"]?.toIntOrNull() ?: return fail("请选择提现方式") }
            "Withdraw/adReward" -> {
                val red = BigDecimal(1 + random.nextInt(50)).movePointLeft(2)
                money += red
                ok(mapOf("hongbaoMoney" to red.toPlainString()))
            }
            "Withdraw/markBig" -> ok(null).also { bigMarked = true }
            "Task/gold" -> {
                if (p["taskId"].isNullOrEmpty()) return fail("缺少参数")
                videoCount++
                money += BigDecimal("0.05")
                Reply(200, "获得0.05元", mapOf("msg" to "获得0.05元"))
            }
            "Group/messages" -> groupPage(group(p), p["page"]?.toIntOrNull() ?: 1)
            "Group/send" -> {
                val text = p["text"].orEmpty().ifEmpty { return fail("消息不能为空") }
                ok(mapOf("list" to listOf(addMessage(group(p), 3, userName, text))))
            }
            "Group/takeRed" -> takeRed(reds[p["id"]?.toIntOrNull()] ?: return fail("红包不存在"))
            "Group/refresh" -> ok(refresh())
            "Group/feed" -> ok(mapOf("list" to listOf(addMessage(group(p), 4, "", ""))))
            "Group/randomMessage" -> ok(mapOf("list" to listOf(addMessage(group(p), 2, "群友${1 + random.nextInt(99)}",
                CHATTER[random.nextInt(CHATTER.size)])), "is_expire" to newerExpired()))
            "Group/nextRed" -> {
                val finish = redsRunOut()
                ok(mapOf("finish" to finish, "list" to if (finish) emptyList() else listOf(addRed(group(p), false))))
            }
            "Group/newerRedExpire" -> ok(mapOf("is_expire" to newerExpired()))
            "Group/newerRed" -> {
                if (newerExpired()) return fail("新人红包已过期")
                takeRed(reds.values.first { it.newer })
            }
            else -> Reply(404, "没有这个接口: $path", null)
        }
    }

    private fun ok(result: Any?) = Reply(200, "success", result)
    private fun fail(msg: String) = Reply(400, msg, null)
    private fun money() = money.setScale(2, RoundingMode.DOWN).toPlainString()
    private fun takenCount() = reds.values.count { it.taken }
    private fun redsRunOut() = takenCount() >= config["red_total"] as Int
    private fun newerExpired() = reds.values.any { it.newer && it.taken } ||
        System.currentTimeMillis() - createdAt > (config["newer_red_seconds"] as Int) * 1000L
    private fun group(p: Map<String, String>) = groups.firstOrNull { it.type.toString() == p["type"] } ?: groups[1]
    private fun about(id: Int, text: String, url: String) = mapOf("id" to id, "text" to text, "url" to url, "notice" to (id == 1 && (config["latest_version"] as Int) > 1))

    private fun addMessage(group: Group, type: Int, name: String, content: String, redId: Int? = null): MutableMap<String, Any?> {
        val message = mutableMapOf<String, Any?>("id" to nextId++, "type" to type, "group_type" to group.type, "name" to name,
            "avatar" to "", "content" to content, "hb_id" to redId, "hb_status" to if (redId == null) null else 0,
            "time" to System.currentTimeMillis() / 1000,
            // the same message under the names the chat room reads
            "msg" to content, "touxiang" to "", "hongbao_id" to redId?.toString(), "hb_title" to if (redId == null) null else content)
        if (redId != null) {
            val red = reds.getValue(redId)
            // group 1: video envelope, 2: plain, 3: plain with a countdown; the newer envelope: type 4 (checked for expiry first)
            message["hb_type"] = if (red.newer) 4 else if (group.type == 1) 1 else 2
            message["expire"] = if (group.type == 3) 15 else 0
        }
        group.messages.add(message)
        return message
    }

    private fun addRed(group: Group, newer: Boolean): MutableMap<String, Any?> {
        val red = Red(nextId++, group.type, if (newer) BigDecimal("0.88") else BigDecimal(1 + random.nextInt(30)).movePointLeft(2), newer)
        reds[red.id] = red
        return addMessage(group, 1, "群助手", if (newer) "新人专属红包" else "恭喜发财，大吉大利", red.id)
    }

    private fun takeRed(red: Red): Reply {
        if (red.taken) return fail("红包已领取")
        red.taken = true
        money += red.money
        groups.flatMap { it.messages }.filter { it["hb_id"] == red.id }.forEach { it["hb_status"] = 1 }
        return ok(mapOf("hongbao_money" to red.money.toPlainString(), "group_type" to red.groupType,
            "is_newer_red" to red.newer, "xehb_num" to takenCount().toString()))
    }

    private fun tasks() = mapOf("total_num" to config["red_total"], "lq_num" to takenCount())
    private fun videoTask() = mapOf("video_num" to config["video_num"], "user_video_num" to videoCount,
        "sy_dk_num" to config["lottery_num"], "has_de_tx" to withdraws.size)

    private fun refresh() = mapOf("user_money" to money(), "hb_tx_task" to tasks(), "ew_tx_task" to videoTask())

    /** Page 1: the newest messages; page n > 1: the ones just before page n - 1, counted from where page 1 ended. */
    private fun groupPage(group: Group, page: Int): Reply {
        if (page == 1) group.pageEnd = group.messages.size
        val end = maxOf(group.pageEnd - (page - 1) * PAGE, 0)
        val start = maxOf(end - PAGE, 0)
        return ok(videoTask() + mapOf("people_num" to 100 + group.messages.size, "user_money" to money(), "hb_tx_task" to tasks(),
            "pageActionType" to if (page == 1) 1 else 2, "pullMoreAddPosition" to if (page == 1) 0 else 1,
            "list" to group.messages.subList(start, end).toList(), "finish" to redsRunOut(),
            "cpad_switch_mrscjrhbqym" to (config["cpad_switch_mrscjrhbqym"] ?: 0), "cpad_switch_reward_run_view" to (config["cpad_switch_reward_run_view"] ?: 0)))
    }

    private fun home() = mapOf("userName" to userName, "userMoney" to money().toDouble(), "kefuUrl" to "${base}h5/kefu",
        "userPic" to userPic, "hbTxTask" to mapOf("lqNum" to takenCount(), "totalNum" to config["red_total"]),
        "list" to groups.map { mapOf("type" to it.type, "name" to it.name, "content" to it.messages.last()["content"], "icon" to "") },
        "cpFrequencyFromGroup" to (config["cpFrequencyFromGroup"] ?: 0), "cpadSwitchMrscjrsy" to (config["cpadSwitchMrscjrsy"] ?: 0))

    @Suppress("UNCHECKED_CAST")
    private fun withdrawPage(): Map<String, Any?> {
        val amounts = config["withdraw_amounts"] as List<String>
        val big = BigDecimal(config["big_amount"] as String)
        return mapOf("money" to money(), "txguizeUrl" to "${base}h5/rules", "txmx_url" to "${base}h5/records",
            "kszq_remain_num" to maxOf(0, 3 - withdraws.size), "yzsm" to "大额提现需先完成验证",
            "alltx" to allWithdraw(amounts[0]),
            "withdrawList" to amounts.mapIndexed { i, a ->
                val isBig = BigDecimal(a) >= big
                mapOf("money" to a, "isBig" to isBig, "needVideo" to if (isBig) config["video_num"] else 0, "dayVideo" to videoCount,
                    "isNuser" to if (i == 0 && withdraws.isEmpty()) 1 else 0, "tixian" to mapOf("txType" to 1, "money" to a.toFloat(), "isBig" to isBig))
            })
    }

    /** 全部提现：余额够最低档时，登录天数够则可提（1），不够则说明条件（2） */
    private fun allWithdraw(least: String): Map<String, Any?> {
        val need = config["alltx_login_days"] as Int
        val status = if (money < BigDecimal(least)) 0 else if (loginDays >= need) 1 else 2
        return mapOf("status" to status, "msg" to "余额满${least}元可提现", "tx_level" to config["tx_level"], "tx_ratio" to config["tx_ratio"],
            "condition_val" to need, "user_val" to loginDays, "tixian" to mapOf("money" to money().toFloat(), "txType" to 1, "type" to "hbq_all_tx"))
    }

    private fun withdraw(p: Map<String, String>): Reply {
        val amount = p["money"]?.toBigDecimalOrNull() ?: return fail("请选择提现金额")
        // the all-withdraw has its own rule (login days), not the big-amount verification
        val isBig = p["type"] != "hbq_all_tx" && amount >= BigDecimal(config["big_amount"] as String)
        if (isBig && p["verified"] != "1") return fail("请先完成大额提现验证")
        if (amount > money) return fail("余额不足")
        money -= amount
        val record = mapOf("type" to (p["type"] ?: "normal"), "payType" to (p["txType"]?.toIntOrNull() ?: 1), "is_big" to isBig,
            "money" to amount.toDouble(), "account_name" to userName, "account_pic" to userPic, "waiter_url" to "${base}h5/records",
            "withdraw_tips2" to "预计24小时内到账", "detx_btn_text" to "继续赚钱")
        withdraws.add(record)
        return ok(record)
    }

    companion object {
        const val PAGE = 10
        val CHATTER = listOf("今天又领到红包了", "提现到账了，真快", "大家好", "红包来了吗")
    }
}
