/*
 * Robolectric tests of request signing and encryption. ApiRequestUtils.buildEncryptedParams and
 * EncryptingInterceptor produce an envelope of data, token, app_id and version. decrypt opens the
 * envelope with the server private key from string resources via CryptoHelper, then parses it with
 * Gson into a sorted map. send runs a request through an OkHttpClient whose last interceptor
 * records the rewritten request and answers 200 with "{}" without touching the network.
 * setUpNetwork runs before send in these tests, and its second argument selects the encryption
 * types configured.
 */
package unnamed

import com.garrilix.lib_jlnet.NetConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.weldeza.home.R
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.TreeMap

@RunWith(RobolectricTestRunner::class)
class NetworkCryptoTest {
    private val app = RuntimeEnvironment.getApplication()
    private val serverPrivate = app.getString(R.string.net_rsa_server_private)

    /**
     * TreeMap equality compares entries, so the decrypted map can be compared directly with the
     * params that were sent.
     */
    private fun decrypt(envelope: Map<String, String>): TreeMap<String, String> =
        Gson().fromJson(CryptoHelper.decrypt(envelope.getValue("data"), envelope.getValue("token"), serverPrivate),
            object : TypeToken<TreeMap<String, String>>() {}.type)

    /** Sends one request through EncryptingInterceptor and returns the form body it produced. */
    private fun send(request: Request): Pair<Request, Map<String, String>> {
        var sent: Request? = null
        // Interceptors run in the order added, so the recorder sees the request after
        // EncryptingInterceptor rewrote it. Never calling proceed keeps the call offline.
        val client = OkHttpClient.Builder().addInterceptor(EncryptingInterceptor()).addInterceptor(Interceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body("{}".toResponseBody()).build()
        }).build()
        client.newCall(request).execute().close()
        // The cast fails if the interceptor did not send a form body. When a name repeats,
        // associate keeps its last value.
        val body = sent!!.body as FormBody
        return sent!! to (0 until body.size).associate { body.name(it) to body.value(it) }
    }

    @Test
    fun signedAndEncryptedParamsDecryptBack() {
        // The values include non-ASCII text and the form characters = and &, which must come back
        // unchanged.
        val params = TreeMap(mapOf("uid" to "42", "type" to "提现", "note" to "a=b&c"))
        val bean = NetConfig.servicesFromSettings(app, "1").getValue("1")
        // A copy is passed, so params stays as the expected map whatever the call does with its
        // argument.
        val envelope = ApiRequestUtils.buildEncryptedParams(TreeMap(params), bean, "60419", "1.0")
        assertEquals(setOf("data", "token", "app_id", "version"), envelope.keys)
        val decrypted = decrypt(envelope)
        // The sign must exist and be non-empty. It is removed so the rest can be compared exactly
        // with the input.
        assertTrue(decrypted.remove("sign")!!.isNotEmpty())
        assertEquals(params, decrypted)
    }

    @Test
    fun interceptorBuildsPlainCommonBody() {
        setUpNetwork(app)
        // The percent-encoded & and = decode into the single value "a&b=c", and the bare key flag
        // becomes an empty value.
        val (sent, form) = send(Request.Builder().url("http://127.0.0.1:1/Index/x?q=a%26b%3Dc&flag").post("".toRequestBody()).build())
        assertEquals("a&b=c", form["q"])
        assertEquals("", form["flag"])
        assertEquals("60419", form["app_id"])
        assertEquals("test", form["channel"])
        assertEquals("1", form["deviceType"])
        // The common body adds app_id, channel, deviceType and a 20-character randstr.
        assertEquals(20, form.getValue("randstr").length)
        // The query is moved into the body, so the URL that is sent has none left.
        assertEquals(null, sent.url.query)
        // A GET's query goes into the form body too, so it is sent as a POST
        val (get, getForm) = send(Request.Builder().url("http://127.0.0.1:1/Index/tabList?page=2").build())
        assertEquals("POST" to "2", get.method to getForm["page"])
    }

    @Test
    fun interceptorEncryptsTypeWithEncryptBean() {
        setUpNetwork(app, "2")
        val request = Request.Builder().url("http://127.0.0.1:1/Withdraw/withdraw").header("Garrilix-Encryption", "2")
            .post(FormBody.Builder().add("money", "0.3").build()).build()
        val form = send(request).second
        assertEquals(setOf("data", "token", "app_id", "version"), form.keys)
        // Here version is the app's version name, unlike the "1.0" passed directly in the first
        // test.
        assertEquals(DeviceUtils.getVersionName(app), form["version"])
        val inner = decrypt(form)
        assertEquals("0.3", inner["money"])
        // The common app_id is added before encryption, so it is found inside the encrypted data
        // as well as outside.
        assertEquals("60419", inner["app_id"])
        // Without the header the request is "3", which has no EncryptBean here: plain.
        assertFalse(send(Request.Builder().url("http://127.0.0.1:1/x").post(FormBody.Builder().add("money", "1").build()).build()).second.containsKey("token"))
        // As shipped, every type the code marks is sent encrypted, "3" too
        setUpNetwork(app, app.getString(R.string.net_encrypt_types))
        assertEquals(setOf("data", "token", "app_id", "version"), send(Request.Builder().url("http://127.0.0.1:1/x").post(FormBody.Builder().add("money", "1").build()).build()).second.keys)
    }

    @Test
    fun ipValidatorAcceptsIpv4WithOptionalPort() {
        // Accepted values are four dotted numbers, each from 0 to 255, with an optional port. An
        // octet of 256, three parts, letters, a port of 70000, an empty port and two ports are all
        // rejected.
        listOf("127.0.0.1", "192.168.1.20:8080").forEach { assertTrue(it, IpValidator.isValid(it)) }
        listOf("256.1.1.1", "1.2.3", "a.b.c.d", "1.2.3.4:70000", "1.2.3.4:", "1.2.3.4:5:6").forEach { assertFalse(it, IpValidator.isValid(it)) }
    }
}
