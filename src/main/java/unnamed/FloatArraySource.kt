package unnamed

/**
 * Initial values for a float array; DEFAULT is the 4x4 identity model matrix.
 */
class FloatArraySource(val values: FloatArray) {
    companion object {
        val DEFAULT = FloatArraySource(floatArrayOf(1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f))
    }
}
