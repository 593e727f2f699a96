package unnamed;

/**
 * What a SessionCallback is told about: the callback that reported a result.
 */
interface SessionHandle {
}
