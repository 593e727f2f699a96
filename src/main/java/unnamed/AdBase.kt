package unnamed

/**
 * Base type of the ad placeholders.
 */
open class AdBase
