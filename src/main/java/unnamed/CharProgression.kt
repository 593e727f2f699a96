package unnamed

/**
 * A progression of Char values from [first] to [last] by [step]; CharRange uses step 1.
 */
open class CharProgression(val first: Char, val last: Char, val step: Int)
