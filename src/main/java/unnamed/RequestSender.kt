package unnamed

import com.garrilix.common.network.mvvm.BaseRepository.ResponseCallback

object RequestSender {
    private val requestClient = PostRequestRepository()

    fun requestById(id : Int) {
        requestClient.requestSigned(id.toString(), ActionCallback())
    }

    fun requestByType(type : String) {
        requestClient.postWithParams(type, null, TypeCallback())
    }

    fun requestByStatus(status : Int) {
        requestClient.requestEncrypted(status.toString(), CountCallback())
    }

    class ActionCallback : ResponseCallback<Any> {
        override fun onResult(success: Boolean, code: Int, message: String) {
        }

        override fun onData(data: Any?, code: Int, message: String) {

        }
    }

    class TypeCallback : ResponseCallback<Any> {
        override fun onResult(success: Boolean, code: Int, message: String) {
        }

        override fun onData(data: Any?, code: Int, message: String) {

        }
    }

    class CountCallback : ResponseCallback<Any> {
        override fun onResult(success: Boolean, code: Int, message: String) {
        }

        override fun onData(data: Any?, code: Int, message: String) {

        }
    }


}
