/*
 * Reports a type string being added to or removed from a selection.
 */
package profiler.callback

interface TypeSelectCallback {

    fun onTypeAdded(type: String)

    fun onTypeRemoved(type: String)
}
