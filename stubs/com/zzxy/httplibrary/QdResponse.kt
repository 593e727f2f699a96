// Stand-in for the outside http library's response wrapper: the same wire shape as the app's
// BaseResp (status 0 or 200 = ok, msg, result).
package com.zzxy.httplibrary

typealias QdResponse<T> = com.garrilix.common2.bean.BaseResp<T>
