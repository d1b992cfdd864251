package network.cache

import app.util.PrefsStore
import com.google.gson.Gson
import network.cache.dao.CookieDao
import network.helper.NetworkHelper

class PrefsCacheStore(private val cacheUrl: String) : CacheStore() {
    /**
     * Built at construction, so NetworkHelper must be initialised first or requireAppContext
     * throws.
     */
    private val store = PrefsStore.getInstance(NetworkHelper.instance.requireAppContext(), "NET_WORK_DATA")

    override fun clear(cookie: CookieDao?) {
        store.remove(cacheUrl)
    }

    override fun load(): CookieDao? {
        val strCookie = store.getString(cacheUrl)
        return try {
            // Stored JSON that fails to parse yields null instead of an exception.
            Gson().fromJson(strCookie, CookieDao::class.java)
        } catch (e: Exception) {
            null
        }
    }

    override fun save(cookie: CookieDao?) {
        // A null cookie leaves any stored entry unchanged.
        cookie ?: return
        store.put(cacheUrl, Gson().toJson(cookie))
    }

    /**
     * Writes the same JSON under cacheUrl as save.
     */
    override fun persist(cookie: CookieDao?) {
        cookie ?: return
        store.put(cacheUrl, Gson().toJson(cookie))
    }
}
