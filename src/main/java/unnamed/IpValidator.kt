/*
 * Checks dotted IPv4 text that may carry a port.
 */
package unnamed

/**
 * IPv4 地址校验，可带端口（如 192.168.1.2:8080）
 */
object IpValidator {
    fun isValid(ip: String): Boolean {
        val parts = ip.trim().split(":")
        if (parts.size > 2) return false
        // An empty or non-numeric port reads as 0 and so fails the 1..65535 range.
        if (parts.size == 2 && (parts[1].toIntOrNull() ?: 0) !in 1..65535) return false
        val nums = parts[0].split(".")
        return nums.size == 4 && nums.all { it.length in 1..3 && it.all(Char::isDigit) && it.toInt() <= 255 }
    }
}
