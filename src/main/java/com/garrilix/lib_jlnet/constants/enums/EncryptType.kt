/*
 * Enum pairing each encryption type with its string flag value.
 */
package com.garrilix.lib_jlnet.constants.enums

public enum class EncryptType(public val flag: String) {
    APPCONFIG("1"),
    WITHDRAWAL("2"),
    NORMAL("3"),
}
