package unnamed

/**
 * The tag is only a constructor argument and is not stored.
 */
class DialogDismissEvent(tag: String?, private var result: Any?)
