/*
 * Writes events into the device calendar through the Calendar content provider. addEvent first
 * gets a calendar id, using the first existing calendar or creating a local one as a sync adapter
 * and querying again. It then inserts the event, with a recurrence rule and duration when one can
 * be built and an end time otherwise, and finally inserts one alert reminder.
 * requestCalendarPermission asks for the read and write permissions these steps need.
 */
package com.zero.you.vip.utils

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import androidx.fragment.app.FragmentActivity
import com.ralradex.base.common.fragment.DelegateFragment
import java.util.Calendar
import java.util.TimeZone

class CalendarUtils {
    companion object{

        /**
         * The result is -1 if no calendar can be found even after an insert. Otherwise it is
         * whatever calendar the query returns first, which need not be the one just created.
         */
        private fun findOrCreateCalendarId(context: Context): Int {
            var calId = queryCalendarId(context)
            //没有日历账户时先创建，再重新查询
            if (calId < 0) {
                val id = insertCalendar(context)
                if (id >= 0) {
                    calId = queryCalendarId(context)
                } else {
                    calId = -1
                }
            }
            return calId
        }

        private fun queryCalendarId(context: Context): Int {
            //日历表的URI
            var calendarId = -1
            val uri = Uri.parse("content://com.android.calendar/calendars")
            // Any calendar counts because no selection is passed. A null cursor or an empty table
            // gives -1, and the finally block closes the cursor on every path.
            val cursor = context.contentResolver.query(uri, null, null, null, null) ?: return -1
            try {
                if (cursor.count > 0) { //存在现有账户，取第一个账户的Id返回
                    cursor.moveToFirst()
                    calendarId = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID))
                }
            } finally {
                cursor.close()
            }
            return calendarId
        }

        /**
         * Both calendar permissions are requested together, and the outcome goes to callback
         * through DelegateFragment.
         */
        fun requestCalendarPermission(activity: FragmentActivity?, callback: DelegateFragment.PermissionCallback?){
            DelegateFragment.requestPermissionsFor(activity, arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR), callback)
        }

        private fun insertCalendar(context: Context): Long {
            val timeZone = TimeZone.getDefault()
            //添加账户
            val value = ContentValues().apply {
                put(CalendarContract.Calendars.NAME, "appcal")
                put(CalendarContract.Calendars.ACCOUNT_NAME, "calendar@app.example")
                put(CalendarContract.Calendars.ACCOUNT_TYPE, "com.android.appcal")
                put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "账户")
                put(CalendarContract.Calendars.VISIBLE, 1)
                put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE)
                put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
                put(CalendarContract.Calendars.SYNC_EVENTS, 1)
                put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
                put(CalendarContract.Calendars.OWNER_ACCOUNT, "calendar@app.example")
                put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)
            }

            //以同步适配器身份创建账户
            var calendarUri = CalendarContract.Calendars.CONTENT_URI
            // The provider accepts calendar inserts only from a sync adapter, which these query
            // parameters identify.
            calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "calendar@app.example")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, "com.android.appcal")
                .build()
            // A null Uri becomes -1; otherwise the Uri's trailing id segment is the new calendar's
            // row id.
            val result = context.contentResolver.insert(calendarUri, value) ?: return -1 //返回Uri，这边获取CalendarId
            return ContentUris.parseId(result)
        }

        fun addEvent(context: Context?, title: String?, description: String?, startAtDate: Long, endAtDate: Long,
                     remindBeforeMillis: Long, hasAlarm: Boolean, recurrenceRuleFrequency: String?, recurrenceCount: Long,
                     recurrenceInterval: Long) : Boolean{
            // Returns false without writing anything when context is null or no calendar can be
            // found or created.
            if (context == null) {
                return false
            }
            val calId = findOrCreateCalendarId(context)
            if (calId < 0) {
                return false
            }
            //获取日历事件的URI
            val eventUri = Uri.parse("content://com.android.calendar/events")
            // The Calendar round trip leaves both values equal to the millisecond inputs.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = startAtDate
            val dtstart = calendar.time.time
            calendar.timeInMillis = endAtDate
            val dtend = calendar.time.time
            val event = ContentValues().apply {
                put(CalendarContract.Events.TITLE, title)
                put(CalendarContract.Events.DESCRIPTION, description ?: "")
                put(CalendarContract.Events.CALENDAR_ID, calId)
                put(CalendarContract.Events.DTSTART, dtstart) // 开始时间
                put(CalendarContract.Events.HAS_ALARM, hasAlarm)
                val timeZone = TimeZone.getDefault()
                put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.id)
                val recurrenceRule = buildRecurrenceRule(
                    recurrenceRuleFrequency,
                    recurrenceInterval,
                    recurrenceCount
                )
                // The provider needs DURATION rather than DTEND for recurring events. The duration
                // is counted in whole seconds, so a start of 0 and an end of 5,400,000 ms give
                // P5400S.
                if (recurrenceRule != null) {
                    put(CalendarContract.Events.RRULE, recurrenceRule)
                    put(CalendarContract.Events.DURATION, "P" + (endAtDate - startAtDate) / 1000 + "S")
                }else {
                    put(CalendarContract.Events.DTEND, dtend)
                }
            }
            //执行插入
            val newEvent = context.contentResolver.insert(eventUri, event)
            if (newEvent != null) {
                //添加reminder
                val eventId = ContentUris.parseId(newEvent)
                val reminderUri = Uri.parse("content://com.android.calendar/reminders")
                val reminder = ContentValues().apply{ // 设置reminder的属性
                    put(CalendarContract.Reminders.EVENT_ID, eventId)
                    // Integer division truncates, so 900,000 ms gives 15 minutes and anything
                    // under 60,000 ms gives 0, an alert at the start time.
                    put(CalendarContract.Reminders.MINUTES, remindBeforeMillis / 1000 / 60)
                    put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
                }
                val newReminder: Uri? = context.contentResolver.insert(reminderUri, reminder)
                // Returns true only when both the event and its reminder were inserted. If the
                // reminder insert fails, the event stays in the calendar but the result is false.
                return newReminder != null
            }
            return false
        }

        /**
         * Returns null for a non-positive count, a null frequency or any frequency outside the
         * four listed, so the event is written without recurrence. An interval of 0 becomes 1; for
         * example, WEEKLY, 2 and 5 give FREQ=WEEKLY;INTERVAL=2;COUNT=5.
         */
        private fun buildRecurrenceRule(
            freq: String?, interval: Long,
            count: Long
        ): String? {
            if (count <= 0) return null
            var recurrenceRule: String? = null
            if (freq != null) {
                when (freq) {
                    "DAILY", "WEEKLY", "MONTHLY", "YEARLY" -> recurrenceRule = "FREQ=" + freq + ";"
                    else -> return null
                }
                recurrenceRule += "INTERVAL=" + (if (interval == 0L) 1 else interval) + ";"
                recurrenceRule += "COUNT=" + if (count == 0L) 1 else count
            }
            return recurrenceRule
        }

    }
}
