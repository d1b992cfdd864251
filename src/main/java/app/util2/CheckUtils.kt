/*
 * Validates input strings with regular expressions; null always fails. An 18-character ID number
 * must also pass a weighted checksum over its first 17 digits.
 */
package app.util2

/**
 * 输入校验：手机号、短信验证码、身份证号
 */
object CheckUtils {

    /**
     * A 1, then 3 to 9, then nine more digits: eleven digits in all.
     */
    private val PHONE = Regex("^1[3-9]\\d{9}$")
    private val CODE = Regex("^\\d+$")
    private val ID_CARD_15 = Regex("^\\d{15}$")
    private val ID_CARD_18 = Regex("^\\d{17}[\\dXx]$")
    private val ID_WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val ID_CHECK_CODES = "10X98765432"

    /** 11 位大陆手机号 */
    fun isPhoneNumber(phone: String?): Boolean = phone != null && PHONE.matches(phone)

    /** 短信验证码由数字组成（位数由登录时再校验） */
    fun isCodeValid(code: String?): Boolean = code != null && CODE.matches(code)

    /** 15 位，或末位校验码正确的 18 位身份证号 */
    fun isIdCard(id: String?): Boolean {
        if (id == null) return false
        // 15-digit numbers carry no check character, so the pattern alone decides.
        if (ID_CARD_15.matches(id)) return true
        if (!ID_CARD_18.matches(id)) return false
        // Each of the first 17 digits is multiplied by its weight. The sum mod 11 selects the
        // expected last character from ID_CHECK_CODES. Example: a sum of 35 leaves 2, which
        // selects 'X'. A lowercase x also passes through uppercaseChar.
        val sum = (0 until 17).sumOf { (id[it] - '0') * ID_WEIGHTS[it] }
        return ID_CHECK_CODES[sum % 11] == id[17].uppercaseChar()
    }
}
