/*
 * A callback contract with one run method that takes nothing and returns nothing.
 */
package network.cache

interface Callback2{
    fun run()
}
