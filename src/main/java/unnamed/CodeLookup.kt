/*
 * Maps integer codes to NullableIntHolder values, with -1 holding the default.
 */
package unnamed

private val data = mapOf(
    -1 to NullableIntHolder(),
    1 to NullableIntHolder(10001),
    2 to NullableIntHolder(10002),
    3 to NullableIntHolder(10003),
    4 to NullableIntHolder(10004)
)


// 未登记的编码回退到 -1 对应的值
fun lookup(code: Int?) : NullableIntHolder {
    return data[code] ?: data[-1]!!
}
