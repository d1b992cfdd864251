package profiler.callback

import com.quamerel.fms.driver.profiler.data.CommonTypeEntity

/**
 * Loading and selecting both carry a flag, so one implementation can serve several type lists.
 */
interface CommonTypeSelector {

    /**
     * 类型列表加载回调
     */
    interface CommonTypeListCallback{
        fun onCommonTypesLoaded(list: List<CommonTypeEntity>)
    }

    /**
     * 加载类型列表
     */
    fun loadCommonTypes(flag: Int, callback: CommonTypeListCallback)

    /**
     * 选择类型之后
     * @param flag 对应的flag值
     * @param data 选择的数据 [CommonTypeEntity]
     */
    fun onCommonTypeSelected(flag: Int, data: CommonTypeEntity)

}
