/*
 * Declares three Retrofit form-encoded POST calls. Each sends the given map as form fields and
 * returns a QdResponse with untyped data. The leading slashes make the paths resolve against the
 * base URL's host root.
 */
package unnamed

import com.zzxy.httplibrary.QdResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserStatusApi {
    @FormUrlEncoded
    @POST("/Users/zmzjStatusUpdate")
    fun updateZmzjStatus(@FieldMap params: Map<String, String>): Call<QdResponse<Any>>

    @FormUrlEncoded
    @POST("/Users/bzStatusUpdate")
    fun updateBzStatus(@FieldMap params: Map<String, String>): Call<QdResponse<Any>>

    @FormUrlEncoded
    @POST("/Users/androidEventRecord")
    fun recordAndroidEvent(@FieldMap params: Map<String, String>): Call<QdResponse<Any>>
}
