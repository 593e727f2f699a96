package unnamed

import android.content.Context
import android.widget.Toast

object ToastUtil {
    private var lastToast: Toast? = null

    @JvmStatic
    fun showToast(context: Context, msg: String) {
        // Cancels the previous toast so rapid calls show only the newest message.
        lastToast?.cancel()
        val toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
        lastToast = toast
        toast.show()
    }

}
