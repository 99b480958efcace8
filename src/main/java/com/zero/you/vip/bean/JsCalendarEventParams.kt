/*
 * Carries calendar event fields as Long times, with defaults for the alarm, repeat interval and
 * repeat count.
 */
package com.zero.you.vip.bean

class JsCalendarEventParams(
    val title: String,
    val desc: String?,
    val startTime: Long,
    val endTime: Long,
    val previousTime: Long = 0,
    val hasAlarm: Boolean = true,
    val repeatMode: String?,
    val repeatInterval: Long = 1,
    val repeatCount: Long = 1
)
