/*
 * Mutable holder of purchase result fields: every string starts as null and good_num starts at
 * zero.
 */
package com.zero.you.vip.bean

class WebPurchaseResult {
    var amount: String? = null
    var currency_code: String? = null
    var good_name: String? = null
    var good_num = 0
    var good_type: String? = null
    var pay_way: String? = null
    var purchaseState: String? = null
    var skuid: String? = null
}
