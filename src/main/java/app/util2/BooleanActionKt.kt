/*
 * Runs action only when the receiver Boolean is false.
 */
package app.util2

inline fun Boolean.runIfFalse(action: () -> Unit) {
    if (!this) {
        action.invoke()
    }
}
