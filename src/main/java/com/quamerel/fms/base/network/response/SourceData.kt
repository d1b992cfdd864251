/*
 * Wraps a payload with a State and an optional message, and its companion factories fix the shape
 * of each state, so only success carries data.
 */
package com.quamerel.fms.base.network.response

data class SourceData<T>(val state: State, val data: T?, val msg: String?) {

    companion object {
        fun <T> loading(msg: String? = null): SourceData<T> {
            return SourceData(LOADING, null, msg)
        }

        fun <T> success(data: T?, msg: String?): SourceData<T> {
            return SourceData(SUCCESS, data, msg)
        }

        fun <T> completed(): SourceData<T> {
            return SourceData(COMPLETED, null, null)
        }

        /**
         * Error and empty require a non-null message, unlike loading and completed.
         */
        fun <T> error(msg: String): SourceData<T> {
            return SourceData(ERROR, null, msg)
        }

        fun <T> empty(msg: String): SourceData<T> {
            return SourceData(EMPTY, null, msg)
        }
    }

}
