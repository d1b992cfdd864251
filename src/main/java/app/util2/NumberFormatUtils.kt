package app.util2

import java.math.BigDecimal

class NumberFormatUtils {

    companion object {


        /**
         * 保留limit位小数
         */
        fun formatDecimal(d1: Double?, limit: Int = 1): String {
            return try {
                // A null d1 throws at !!, which is caught, and "0" is returned. The result
                // keeps limit decimal places: 2.0 with limit 2 gives "2.00", and 1.25 with
                // limit 1 gives "1.3".
                BigDecimal(d1!!).setScale(limit, BigDecimal.ROUND_HALF_UP).toPlainString()
            } catch (e: Exception) {
                e.printStackTrace()
                "0"
            }
        }


        /**
         * 保留一位小数，如果是.0则去掉
         */
        fun formatOneDecimal(d1: Double?): String {
            return try {
                // Uses the default locale. A null d1 gives "null", not "0". For example, 2.96
                // becomes "3.0", which becomes "3".
                val oneDecimal = String.format("%.1f", d1)
                if(oneDecimal.endsWith(".0")) oneDecimal.replace(".0", "") else oneDecimal
            } catch (e: Exception) {
                e.printStackTrace()
                "0"
            }
        }

    }


}
