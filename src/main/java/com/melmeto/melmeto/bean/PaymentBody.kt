/*
 * Holds the body of a payment request, built either from a goods id or from a Google Play
 * purchase. The second constructor turns the receipt string into a GooglePayReceipt through
 * ErrorUtils.fromJson, and each constructor sets only its own fields.
 */
package com.melmeto.melmeto.bean

import app.network.ErrorUtils

class PaymentBody {
    val type: Int
    var good_id: String? = null
    var google_pay_product_type: Int? = null
    var google_pay_receipt: GooglePayReceipt? = null

    constructor(type: Int, good_id: String) {
        this.type = type
        this.good_id = good_id
    }

    /**
     * Here good_id stays null, while the first constructor leaves both Google Pay fields null.
     */
    constructor(type: Int, google_pay_product_type: Int, google_pay_receipt: String) {
        this.type = type
        this.google_pay_product_type = google_pay_product_type
        this.google_pay_receipt = ErrorUtils.fromJson(google_pay_receipt, GooglePayReceipt::class.java)
    }

    data class GooglePayReceipt(
        val orderId: String,
        val packageName: String,
        val productId: String,
        val purchaseTime: Long,
        val purchaseState: Int,
        val purchaseToken: String,
        val obfuscatedAccountId: String,
        val quantity: Int,
        val acknowledged: Boolean,
        val autoRenewing: Boolean
    )
}
