/*
 * Turns null or NaN numbers, and null or empty strings, into a default value.
 */
package app.ext

fun Double?.doubleOrDefault(def: Double = 0.0): Double {
    return if (this == null || this.isNaN()) def else this
}

fun Double?.doubleToIntOrDefault(def: Int = 0): Int {
    return if (this == null || this.isNaN()) def else this.toInt()
}

fun Int?.integerOrDefault(def: Int = 0): Int {
    return this ?: def
}

fun Long?.longToIntOrDefault(def: Int = 0): Int {
    // Long.toInt keeps the low 32 bits, so 4294967297 becomes 1 rather than the default.
    return this?.toInt() ?: def
}

fun String?.stringToIntOrDefault(default: Int = 0): Int {
    return this?.toIntOrNull() ?: default
}

fun String?.stringOrDefault(def: String = ""): String {
    return if (this == null || this.isEmpty()) def else this
}
