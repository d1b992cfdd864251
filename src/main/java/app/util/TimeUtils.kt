/*
 * Formats the current time, or the current time shifted by days or months, as text. Each call
 * builds a fresh SimpleDateFormat, which uses the device's default locale and time zone.
 */
package app.util

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TimeUtils {

    @SuppressLint("SimpleDateFormat")
    fun formatNow(pattern: String ="yyyy-MM-dd HH:mm:ss" ): String {
        val simpleDateFormat = SimpleDateFormat(pattern)
        return simpleDateFormat.format(Date(System.currentTimeMillis()))
    }

    @SuppressLint("SimpleDateFormat")
    fun formatDaysFromNow(day: Int, pattern: String): String {
        val simpleDateFormat = SimpleDateFormat(pattern)
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // Calendar.add rolls over into the next month or year, and a negative day moves back.
        calendar.add(Calendar.DATE,day)
        val date = calendar.time
        return simpleDateFormat.format(date)
    }

    @SuppressLint("SimpleDateFormat")
    fun formatMonthsFromNow(month:Int , pattern: String):String{
        val simpleDateFormat = SimpleDateFormat(pattern)
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // Adding months clamps the day to the target month's length, so January 31 plus one month
        // gives the last day of February.
        calendar.add(Calendar.MONTH,month)
        val date = calendar.time
        return simpleDateFormat.format(date)
    }


    @SuppressLint("SimpleDateFormat")
    fun formatDate(date: Date, pattern: String): String? {
        val simpleDateFormat = SimpleDateFormat(pattern)
        return simpleDateFormat.format(date)
    }
}
