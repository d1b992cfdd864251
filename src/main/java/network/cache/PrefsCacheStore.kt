/*
 * Keeps one CookieDao as Gson JSON in the "NET_WORK_DATA" preferences file, under the key given at
 * construction, so stores built with different keys never overlap.
 */
package network.cache

import app.util.SpUtils
import com.google.gson.Gson
import network.cache.dao.CookieDao
import network.helper.NetworkHelper

class PrefsCacheStore(private val cacheUrl: String) : CacheStore() {
    /**
     * Built at construction on the "NET_WORK_DATA" preferences file.
     */
    private val store = SpUtils.getInstance("NET_WORK_DATA")

    override fun clear(cookie: CookieDao?) {
        // Removes the key whatever cookie is passed in.
        store.remove(cacheUrl)
    }

    override fun load(): CookieDao? {
        val strCookie = store.getString(cacheUrl)
        // Malformed stored JSON yields null instead of an exception.
        return try {
            Gson().fromJson(strCookie, CookieDao::class.java)
        } catch (e: Exception) {
            null
        }
    }

    override fun save(cookie: CookieDao?) {
        // A null cookie leaves the stored entry unchanged; save and persist write identically.
        cookie ?: return
        store.putString(cacheUrl, Gson().toJson(cookie))
    }

    override fun persist(cookie: CookieDao?) {
        cookie ?: return
        store.putString(cacheUrl, Gson().toJson(cookie))
    }
}
