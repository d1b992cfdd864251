/*
 * Resolves LiveEventBus channels by key, typed to AppLiveEvent.
 */
package app.event

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

object AppLiveEventBus {

    fun getEvent(key: String): Observable<AppLiveEvent> = LiveEventBus.get(key, AppLiveEvent::class.java)

    fun postEvent(key: String, event: AppLiveEvent?) {
        // A null event may be posted.
        LiveEventBus.get(key, AppLiveEvent::class.java).post(event)
    }

}
