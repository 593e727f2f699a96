package unnamed

fun interface DismissListener {
    fun onDismiss()
}
