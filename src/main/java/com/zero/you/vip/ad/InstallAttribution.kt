/*
 * Holds one install source's attribution fields, which come from link query parameters through the
 * map constructor, from package config, or from direct arguments. toMap writes them back under the
 * same snake_case keys and keeps null values.
 */
package com.zero.you.vip.ad

class InstallAttribution(
    val appCh: String?,

    val appChPriority: String? = null,

    var appFrom: String? = null,

    val installTime: String? = null,

    val channel: String? = null,

    val adid: String? = null,

    val cid: String? = null,

    val instanceId: String? = null,

    val promoType: String? = null,

    val userTag: String? = null,

    val puid: String? = null
) {

    /**
     * A key missing from the map leaves its field null, and keys not listed here are ignored.
     */
    constructor(
        map: Map<String, String>
    ) : this(
        map["app_ch"],
        map["app_ch_priority"],
        map["app_from"],
        map["install_time"],
        map["channel"],
        map["adid"],
        map["cid"],
        map["instance_id"],
        map["promo_type"],
        map["user_tag"],
        map["puid"]
    )

    /**
     * Values may be null, so the result cannot go straight back into the map constructor.
     */
    fun toMap(): Map<String, String?> {
        return mapOf(
            "app_ch" to appCh,
            "app_ch_priority" to appChPriority,
            "app_from" to appFrom,
            "install_time" to installTime,
            "channel" to channel,
            "adid" to adid,
            "cid" to cid,
            "instance_id" to instanceId,
            "promo_type" to promoType,
            "user_tag" to userTag,
            "puid" to puid
        )
    }
}
