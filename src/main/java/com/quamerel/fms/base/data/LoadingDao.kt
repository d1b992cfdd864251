package com.quamerel.fms.base.data

/**
 * @Description: 加载数据
 */
data class LoadingDao(
    val isShowLoading: Boolean = true,
    val loadingText: String? = null
)
