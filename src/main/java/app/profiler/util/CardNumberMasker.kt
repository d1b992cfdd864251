/*
 * Masks an 18-character card number, keeping its first and last four characters.
 */
package app.profiler.util

/**
 * Description: 驾驶证号码进行脱敏处理工具类
 */

fun String?.maskCardNumber(): String {
    // Null yields an empty string. For example, 1234567890123456X8 becomes 1234*****56X8.
    return this?.replace("(\\d{4})\\d{10}(\\w{4})".toRegex(), "$1*****$2") ?: ""
}
