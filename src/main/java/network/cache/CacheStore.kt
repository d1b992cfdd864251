/*
 * Declares the storage contract for one cached CookieDao record: clear, load, save and persist.
 */
package network.cache

import network.cache.dao.CookieDao

abstract class CacheStore {
    abstract fun clear(cookie: CookieDao?)
    abstract fun load(): CookieDao?
    abstract fun save(cookie: CookieDao?)
    abstract fun persist(cookie: CookieDao?)
}
