/*
 * Holds one account's state in memory: login details, token, expiry, premium and ad flags, and a
 * Subscription; toString flattens these into one labelled line of text.
 */
package com.alriza.vpn.model

class User {
    var accessToken: String = ""
    var email: String = ""
    var password: String = ""
    var expiresAt: Long = 0
    var isBoosted: Boolean = false
    var id: String = ""
    var isPremium: Boolean = false

    /**
     * Starts true, unlike the other flags, which start false.
     */
    var isAdPersonalized: Boolean = true
    var subscription: Subscription = Subscription()

    /**
     * Output opens with '{', gives each field as 'label : value' then ' ,' (two spaces before the
     * comma after booleans), and stops after 'purchaseToken : ' with no closing brace.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("{ email : ")
            .append(email)
            .append(" ,")

        sb.append("password : ")
            .append(password)
            .append(" ,")

        sb.append("accessToken : ")
            .append(accessToken)
            .append(" ,")

        sb.append("expiresDateMS : ")
            .append(expiresAt)
            .append(" ,")

        sb.append("isBoosted : ")
            .append(isBoosted)
            .append("  ,")

        sb.append("id : ")
            .append(id)
            .append(" ,")

        sb.append("isPremium : ")
            .append(isPremium)
            .append("  ,")

        // Subscription carries no details, so its parts print as empty text
        sb.append("productId : ")
            .append("")
            .append(" productName : ")

        sb.append("")
            .append("purchaseToken : ")

        sb.append("")

        return sb.toString()
    }
}
