package unnamed

/** 同 GsonUtils */
typealias JsonUtils = GsonUtils
