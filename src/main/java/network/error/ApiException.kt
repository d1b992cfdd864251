/*
 * An unchecked exception carrying an integer code, default 0, and a message.
 */
package network.error

class ApiException(val code: Int = 0, message: String = "") : RuntimeException(message)
