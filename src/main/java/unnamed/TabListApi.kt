/*
 * Retrofit declaration of a bodiless POST returning the tab list in BaseResp.
 */
package unnamed

import com.garrilix.common2.bean.BaseResp
import retrofit2.Call
import retrofit2.http.POST

interface TabListApi {
    @POST("Index/tabList")
    fun getTabList(): Call<BaseResp<ToolTabListResult>>
}
