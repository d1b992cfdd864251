/*
 * Pairs a status number with a message; its string form is just the message.
 */
package network.error

data class ResponseStatus(var status: Int, var message: String) {
    override fun toString(): String = message
}
