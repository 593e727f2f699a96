package unnamed

import android.opengl.Matrix

object MatrixOps {
    /**
     * Resets the 16-value matrix to identity.
     */
    fun transform(matrix: FloatArray) = Matrix.setIdentityM(matrix, 0)
}
