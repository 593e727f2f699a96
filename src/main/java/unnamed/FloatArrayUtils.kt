package unnamed

object FloatArrayUtils {
    /**
     * A new array holding the source's values, so callers never share the source.
     */
    fun create(source: FloatArraySource): FloatArray = source.values.copyOf()
}
