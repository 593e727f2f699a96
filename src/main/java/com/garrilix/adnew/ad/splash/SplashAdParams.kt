/*
 * Splash request options. The Builder sets only config, and userId stays null until it is assigned
 * on the built object. SplashParams names the same class.
 */
package com.garrilix.adnew.ad.splash

/**
 * 开屏广告参数：用户 id 与配置
 */
class SplashAdParams private constructor(val config: Any?) {

    var userId: String? = null

    class Builder {
        private var config: Any? = null

        fun setConfig(config: Any?): Builder {
            this.config = config
            return this
        }

        fun build(): SplashAdParams {
            return SplashAdParams(config)
        }
    }
}

typealias SplashParams = SplashAdParams
