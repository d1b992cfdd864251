/*
 * Holds a layout id plus a sparse map from variable ids to objects, filled through chained
 * setVariable calls and read back through the getters.
 */
package app.databinding

import android.util.SparseArray

/**
 * 参数绑定
 */
class BindingVariables(private val layoutId: Int) {
    @get:JvmName("bindingsArray")
    val bindings = SparseArray<Any>()
    val layout: Int get() = layoutId

    fun setVariable(variableId: Int, obj: Any): BindingVariables {
        // The first object stored for an id wins, so a repeat call with that id changes nothing
        // but still returns this for chaining.
        if (bindings[variableId] == null) {
            bindings.put(variableId, obj)
        }
        return this
    }

    fun getBindings(): SparseArray<Any> {
        return bindings
    }

    fun getLayoutId(): Int {
        return layoutId
    }

}
