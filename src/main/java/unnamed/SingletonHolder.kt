/*
 * Lazily creates one instance from an argument with double-checked locking: a volatile read serves
 * the fast path, and creation runs once under the holder's lock.
 */
package unnamed

open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var value: T? = null

    fun getInstance(arg: A): T {
        val existing = value
        if (existing != null) {
            return existing
        }

        return synchronized(this) {
            val lockedValue = value
            if (lockedValue != null) {
                lockedValue
            } else {
                val created = creator!!(arg)
                value = created
                // Dropping the creator after the first build frees whatever its lambda captured;
                // later calls ignore arg.
                creator = null
                created
            }
        }
    }
}
