/*
 * Supplies the utdid and oaid values, either of which may be null.
 */
package com.garrilix.lib_jlnet

interface DeviceIdentifiers {
    fun getUtdid(): String?
    fun getOaid(): String?
}
