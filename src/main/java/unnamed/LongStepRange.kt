package unnamed

/**
 * A progression of Long values from [first] to [last] by [step]; LongRange uses step 1.
 */
open class LongStepRange(val first: Long, val last: Long, val step: Long)
