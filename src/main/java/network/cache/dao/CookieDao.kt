/*
 * Holds one cached record: a nullable, mutable id, result text and date.
 */
package network.cache.dao

data class CookieDao(var id: Long? = null, var result: String? = null, var date: Long? = null) {
    override fun toString(): String = "CookieDao(id=$id, result=$result, date=$date)"
}
