/*
 * Supplies display words that are kept in the source only as Base64 literals, decoding each one
 * through Base64Util when its accessor is called. Nothing is cached, so every call decodes again.
 * Many accessors share a literal with another one, so changing one word may mean changing its
 * twins too. The named accessors and properties near the end mostly repeat literals of the
 * numbered getText functions.
 */
package unnamed

object TextResources{
    @JvmStatic
    fun getText1():String{
        // Same literal as accountWord.
        return Base64Util.decodeBase64("6LSm5oi3")
    }
    @JvmStatic
    fun getText2():String {
        // Same literal as accountLabelWord.
        return Base64Util.decodeBase64("5pS25qy+")

    }

    @JvmStatic
    fun getText3():String {
        // Same literal as wechatTextWord.
        return Base64Util.decodeBase64("6Zu26ZKx")
    }

    @JvmStatic
    fun getText4():String {
        return Base64Util.decodeBase64("5omT5qy+")

    }

    @JvmStatic
    fun getText5():String {
        return Base64Util.decodeBase64("6L+b6LSm")

    }

    @JvmStatic
    fun getText6():String {
        return Base64Util.decodeBase64("5ri45oiP")
    }

    @JvmStatic
    fun getText7():String {
        return Base64Util.decodeBase64("6ZKx5YyF")
    }

    @JvmStatic
    fun getText8():String {
        return Base64Util.decodeBase64("5oq95aWW")
    }

    @JvmStatic
    fun getText9():String {
        return Base64Util.decodeBase64("6YeR5biB")

    }

    @JvmStatic
    fun getText10():String {
        // Same literal as getUnitText and unitName, so the three return equal results.
        return Base64Util.decodeBase64("5YWD")
    }
    @JvmStatic
    fun getText11():String {
        return Base64Util.decodeBase64("5Y246L29")
    }
    @JvmStatic
    fun getText12():String {
        // This literal is also the tail of getText22's input.
        return Base64Util.decodeBase64("546w6YeR")
    }
    @JvmStatic
    fun getText13():String {
        return Base64Util.decodeBase64("6aKG")
    }
    @JvmStatic
    fun getText14():String {
        // Same literal as getNewerTagPrefix.
        return Base64Util.decodeBase64("5paw5Lq6")

    }
    @JvmStatic
    fun getText15():String {
        return Base64Util.decodeBase64("5Lit5aWW")

    }
    @JvmStatic
    fun getText16():String {
        // Same literal as rewardName.
        return Base64Util.decodeBase64("57qi5YyF")

    }
    @JvmStatic
    fun getText17():String {
        return Base64Util.decodeBase64("5aW956S8")
    }
    @JvmStatic
    fun getText18():String {
        return Base64Util.decodeBase64("5YWR5o2i")
    }
    @JvmStatic
    fun getText19():String {
        return Base64Util.decodeBase64("5Y+R6LSi")
    }
    @JvmStatic
    fun getText20():String {
        return Base64Util.decodeBase64("5pSv5LuY")
    }
    @JvmStatic
    fun getText21():String {
        // Same literal as moneyWord.
        return Base64Util.decodeBase64("6YeR6aKd")
    }
    @JvmStatic
    fun getText22():String {
        // Base64 decodes in four-character groups, and the first part is exactly one group, so the
        // decoded bytes are those of getText38's literal followed by those of getText12's.
        return Base64Util.decodeBase64("6LWa"+"546w6YeR")
    }
    @JvmStatic
    fun getText23():String {
        return Base64Util.decodeBase64("6K6k6K+B")

    }
    @JvmStatic
    fun getText24():String {
        return Base64Util.decodeBase64("6L+Q5rCU")

    }
    @JvmStatic
    fun getText25():String {
        return Base64Util.decodeBase64("57+75YCN")

    }

    @JvmStatic
    fun getText26():String {
        // Same literal as balanceName.
        return Base64Util.decodeBase64("5L2Z6aKd")

    }
    @JvmStatic
    fun getText27():String {
        return Base64Util.decodeBase64("56aP5Yip")

    }
    @JvmStatic
    fun getText28():String {
        // Same literal as actionVerb.
        return Base64Util.decodeBase64("6aKG5Y+W")
    }
    @JvmStatic
    fun getText29():String {
        // Same literal as rewardSuffix.
        return Base64Util.decodeBase64("5aWW5Yqx")
    }
    @JvmStatic
    fun getText30():String {
        return Base64Util.decodeBase64("5bCP6aKd")
    }
    @JvmStatic
    fun getText31():String {
        return Base64Util.decodeBase64("5Y+R5pS+")
    }
    @JvmStatic
    fun getText32():String {
        return Base64Util.decodeBase64("5Yiw6LSm")
    }
    @JvmStatic
    fun getText33():String {
        // Joined the same way as in getText22: the decoded bytes are getText38's followed by
        // getText3's, because the first part is one full four-character group.
        return Base64Util.decodeBase64("6LWa"+"6ZKx")
    }
    @JvmStatic
    fun getText34():String {
        return Base64Util.decodeBase64("576k")
    }
    @JvmStatic
    fun getText35():String {
        return Base64Util.decodeBase64("5omL5rCU")
    }
    @JvmStatic
    fun getText36():String {
        // Same literal as getWithdrawName and withdrawWord.
        return Base64Util.decodeBase64("5o+Q546w")
    }
    @JvmStatic
    fun getText37():String {
        return Base64Util.decodeBase64("6LWi")
    }
    @JvmStatic
    fun getText38():String {
        return Base64Util.decodeBase64("6LWa")
    }
    @JvmStatic
    fun getText39():String {
        return Base64Util.decodeBase64("5Lu75Yqh")
    }

    @JvmStatic
    fun getNewerTagPrefix():String {
        // Returns the same text as getText14, while getNewerTagSuffix uses a different literal.
        return Base64Util.decodeBase64("5paw5Lq6")
    }
    @JvmStatic
    fun getNewerTagSuffix():String {
        return Base64Util.decodeBase64("5LiT5Lqr")
    }
    @JvmStatic
    fun getUnitText():String {
        return Base64Util.decodeBase64("5YWD")
    }
    @JvmStatic
    fun getCountPrefixText():String {
        return Base64Util.decodeBase64("6KeC55yL")
    }
    @JvmStatic
    fun getCountSuffixText():String {
        // Same literal as getText40.
        return Base64Util.decodeBase64("6KeG6aKR")
    }
    @JvmStatic
    fun getText40():String {
        return Base64Util.decodeBase64("6KeG6aKR")
    }
    @JvmStatic
    fun getText41():String {
        return Base64Util.decodeBase64("5bm/5ZGK")
    }
    @JvmStatic
    fun getWithdrawName():String {
        return Base64Util.decodeBase64("5o+Q546w")
    }
    @JvmStatic
    fun getWithdrawBasis():String {
        return Base64Util.decodeBase64("5qGj5L2N")
    }
    @JvmStatic
    fun getWithdrawTip():String {
        return Base64Util.decodeBase64("5ruh6Laz5p2h5Lu25Y2z5Y+v5o+Q546w")
    }
    @JvmStatic
    fun transferWord():String {
        return Base64Util.decodeBase64("6L2s6LSm")
    }
    @JvmStatic
    fun transferDetailWord():String {
        return Base64Util.decodeBase64("6K+m5oOF")
    }
    @JvmStatic
    fun withdrawWord():String {
        return Base64Util.decodeBase64("5o+Q546w")
    }
    @JvmStatic
    fun moneyWord():String {
        return Base64Util.decodeBase64("6YeR6aKd")
    }
    @JvmStatic
    fun accountWord():String {
        return Base64Util.decodeBase64("6LSm5oi3")
    }
    @JvmStatic
    fun accountLabelWord():String {
        return Base64Util.decodeBase64("5pS25qy+")
    }
    @JvmStatic
    fun wechatLabelWord():String {
        return Base64Util.decodeBase64("5pi156ew")
    }
    @JvmStatic
    fun wechatTextWord():String {
        return Base64Util.decodeBase64("6Zu26ZKx")
    }
    @JvmStatic
    val rewardName: String
        get() = Base64Util.decodeBase64("57qi5YyF")
    @JvmStatic
    val balanceName: String
        get() = Base64Util.decodeBase64("5L2Z6aKd")
    @JvmStatic
    val actionVerb: String
        get() = Base64Util.decodeBase64("6aKG5Y+W")
    @JvmStatic
    val rewardSuffix: String
        get() = Base64Util.decodeBase64("5aWW5Yqx")
    /**
     * Same literal as getText10 and getUnitText.
     */
    @JvmStatic
    val unitName: String
        get() = Base64Util.decodeBase64("5YWD")

}
