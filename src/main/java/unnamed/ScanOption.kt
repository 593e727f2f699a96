/*
 * Immutable holder for the ScanItemMenu subtypes of one scan option.
 */
package unnamed

data class ScanOption(
    val subTypes: List<ScanItemMenu>,
)
