/*
 * Rejects any FloatArray whose size is not 16, passes it to MatrixOps.transform and returns the
 * same array instance.
 */
package unnamed

fun FloatArray.validateMatrix(): FloatArray {
    requireMatrix16(this)
    MatrixOps.transform(this)
    return this
}

private fun requireMatrix16(matrix: FloatArray) {
    if (matrix.size != 16) {
        throw RuntimeException("Need a 16 values matrix.")
    }
}
