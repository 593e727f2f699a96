/*
 * Formats a millisecond duration as zero-padded hours, minutes and seconds joined by spacerChar.
 * Hours do not wrap at 24. For example, 3723000 ms gives 01:02:03.
 */
package unnamed

/**
 * 参数单位:ms
 * @param spacerChar 分割符
 * @return HH:MM:ss
 */
fun formatDuration(duration: Long, spacerChar: String = ":"): String {
    val hours: String = String.format("%02d", (duration / (1000 * 60 * 60)))
    val minutes: String =
        String.format("%02d", (duration % (1000 * 60 * 60) / (1000 * 60)))
    val seconds: String =
        String.format("%02d", (duration % (1000 * 60) / (1000)))
    return "$hours${spacerChar}$minutes${spacerChar}$seconds"
}
