package com.garrilix.common.network

import com.garrilix.lib_jlnet.NetConfig
import com.garrilix.lib_jlnet.ParamsBuilder
import com.garrilix.lib_jlnet.constants.enums.EncryptType
import java.util.TreeMap

object PostDataHelper {
    /**
     * 公共参数 + 签名 / 加密后的表单
     */
    fun makePostData(map: TreeMap<String, String>): Map<String, String> =
        ParamsBuilder.buildCommonParams(NetConfig.getContext(), map, EncryptType.NORMAL.flag)
}
