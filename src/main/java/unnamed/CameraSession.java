package unnamed;

/**
 * The camera session that capture events come from; passed through to the callbacks.
 */
interface CameraSession {
}
