/*
 * Runs one timer at a time on the main thread, either a countdown or periodic ticking, both
 * through schedule. schedule re-posts its runnable while the tick returns true. countData exposes
 * the current value. stop removes the pending runnable, so a new start or clearing the view model
 * ends the old timer.
 */
package com.quamerel.fms.driver.common.bridge.state

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 计时：倒计时（countData 为剩余秒数，到 0 结束）或定时（每个周期 countData 加一）
 */
class TimerViewModel : ViewModel() {

    val countData = MutableLiveData<Int>()

    private val handler = Handler(Looper.getMainLooper())
    private var task: Runnable? = null

    fun startCountdown(seconds: Int = 60) {
        cancelCountdown()
        countData.value = seconds
        // Example: startCountdown(3) shows 3, then 2, 1 and 0 a second apart; the tick that writes
        // 0 returns false and the timer ends.
        schedule(1000L) {
            val left = (countData.value ?: 0) - 1
            countData.value = left
            left > 0
        }
    }

    fun startTicking(periodMillis: Long) {
        // Uses stop rather than cancelCountdown, so a leftover count is kept and ticking continues
        // from it; an empty countData starts at 1.
        stop()
        schedule(periodMillis) {
            countData.value = (countData.value ?: 0) + 1
            true
        }
    }

    /** 停止计时；正在倒计时则剩余秒数归零 */
    fun cancelCountdown() {
        stop()
        // Any positive value is reset, including a tick count left by startTicking.
        if ((countData.value ?: 0) > 0) countData.value = 0
    }

    private fun stop() {
        task?.let { handler.removeCallbacks(it) }
        task = null
    }

    private fun schedule(periodMillis: Long, tick: () -> Boolean) {
        task = object : Runnable {
            override fun run() {
                // When tick returns false, the reference is dropped so stop has nothing left to
                // remove.
                if (tick()) handler.postDelayed(this, periodMillis) else task = null
            }
        }.also { handler.postDelayed(it, periodMillis) }
    }

    /**
     * Removes the pending runnable so the handler no longer runs ticks on a cleared view model.
     */
    override fun onCleared() = stop()
}
