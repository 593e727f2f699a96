/*
 * Rewrites each outgoing request so its parameters pass through the shared parameter builder. Form
 * fields, or the URL query for any request that is neither form nor multipart, are collected into
 * a name-sorted map. That map is merged with the configured extra params and sent again as a new
 * form body. The encryption type comes from a request header, and multipart bodies pass through
 * unchanged.
 */
package unnamed

import com.garrilix.lib_jlnet.NetConfig
import com.garrilix.lib_jlnet.ParamsBuilder
import com.garrilix.lib_jlnet.constants.enums.EncryptType
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.HttpMethod
import java.io.IOException
import java.util.TreeMap

class EncryptingInterceptor : Interceptor {

    private fun buildEncryptedForm(params: TreeMap<String, String>, headers: Headers): FormBody.Builder {
        val netConfig = NetConfig

        // 添加额外参数
        netConfig.getExtraParams()?.let { params.putAll(it) }
        val formBody = FormBody.Builder()
        // A missing header yields null here, which the check below turns into the fallback type.
        var opType = headers.get("Garrilix-Encryption")

        val types = listOf(
            EncryptType.APPCONFIG.flag,
            EncryptType.WITHDRAWAL.flag,
            EncryptType.NORMAL.flag
        )
        // Only a header value equal to one of the three listed flags is kept, and a missing header
        // or any other value becomes "3".
        opType = when (opType) {
            in types -> opType ?: ""
            else -> "3"
        }

        // The builder gets the merged sorted map and the chosen type, and every pair it returns is
        // added to the form in iteration order.
        val commonParams = ParamsBuilder
            .buildCommonParams(netConfig.getContext(), params, opType)
        for ((key, value) in commonParams) {
            formBody.add(key, value)
        }
        return formBody
    }

    private fun encryptFormBody(oldFormBody: FormBody, headers: Headers): FormBody.Builder {
        // Repeated field names collapse to their last value, and the TreeMap sorts entries by name
        // before extra params are merged in.
        val treeMap = TreeMap<String, String>()
        for (i in 0 until oldFormBody.size) {
            treeMap[oldFormBody.name(i)] = oldFormBody.value(i)
        }
        return buildEncryptedForm(treeMap, headers)
    }

    private fun encryptQueryParams(request: Request): FormBody.Builder {
        val headers = request.headers
        val treeMap = TreeMap<String, String>()

        // Each name and value is decoded on its own, so encoded "&" or "=" stay inside values; a
        // name without "=" gets an empty value.
        val url = request.url
        for (i in 0 until url.querySize) {
            treeMap[url.queryParameterName(i)] = url.queryParameterValue(i) ?: ""
        }

        return buildEncryptedForm(treeMap, headers)
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val oldBody = request.body
        val headers = request.headers
        val method = request.method

        // A FormBody keeps its method and only swaps the body, while any other request, including
        // one with no body at all, takes the query branch.
        when {
            oldBody is FormBody -> {
                val builder = encryptFormBody(oldBody, headers)
                request = request.newBuilder().method(method, builder.build()).build()
            }
            // Query params move into the encrypted form body and are cut from the URL, keeping the
            // method where it may carry a body (a GET goes as a POST).
            oldBody !is MultipartBody -> {
                val builder = encryptQueryParams(request)
                // Removing the whole query leaves scheme, host and path intact, so /a?x=1 is sent
                // to /a with x inside the form.
                val newUrl = request.url.newBuilder().query(null).build()
                // permitsRequestBody is false for GET and HEAD, so those become POST, while a PUT
                // or DELETE keeps its own method.
                val bodyMethod = if (HttpMethod.permitsRequestBody(method)) method else "POST"
                request = request.newBuilder().url(newUrl).method(bodyMethod, builder.build()).build()
            }
        }

        return chain.proceed(request)
    }
}
