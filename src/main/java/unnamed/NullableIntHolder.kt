package unnamed

/**
 * 封装可空 Int 值
 */
class NullableIntHolder (val value: Int? = 0)
