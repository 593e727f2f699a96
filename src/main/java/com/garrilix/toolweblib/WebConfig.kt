/*
 * Builds a WebConfig: the controller plus two name-to-class maps of JavaScript interfaces that
 * ToolWebActivity creates by reflection. build copies references, not contents, so the built
 * config shares its map objects with the builder and with any maps that callers passed in.
 */
package com.garrilix.toolweblib

import java.util.HashMap

class WebConfig private constructor() {


    var controller: WebController? = null
    var jsInterfaces: HashMap<String, Class<*>> = hashMapOf()
    var fallbackJsInterfaces: HashMap<String, Class<*>> = hashMapOf()

    class WebConfigBuilder {
        private var controller: WebController? = null
        private var jsInterfaces: HashMap<String, Class<*>> = hashMapOf()
        private var fallbackJsInterfaces: HashMap<String, Class<*>> = hashMapOf()

        // Each call creates a new WebConfig, but all configs built from one builder share the same
        // maps and controller.
        fun build(): WebConfig {
            val config = WebConfig()
            config.apply {
                controller = this@WebConfigBuilder.controller
                jsInterfaces = this@WebConfigBuilder.jsInterfaces
                fallbackJsInterfaces = this@WebConfigBuilder.fallbackJsInterfaces
            }

            return config

        }

        fun controller(controller: WebController): WebConfigBuilder {
            this.controller = controller
            return this
        }

        fun jsInterfaces(hashMap: HashMap<String, Class<*>>): WebConfigBuilder {
            this.jsInterfaces = hashMap
            return this
        }


        fun fallbackJsInterfaces(hashMap: HashMap<String, Class<*>>): WebConfigBuilder {
            this.fallbackJsInterfaces = hashMap
            return this
        }
    }
}
