package unnamed

/**
 * The key is only a constructor argument and is not stored.
 */
class ValueHolder(key: String?, private var value: Any?)
