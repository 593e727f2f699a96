/*
 * Declares a class whose describe method throws on every call.
 */
package unnamed

public class PlaceholderHolder {
    fun describe(): String = throw NullPointerException()
}
