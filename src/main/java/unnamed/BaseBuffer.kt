package unnamed

/**
 * Base type of the GL vertex buffers.
 */
abstract class BaseBuffer
