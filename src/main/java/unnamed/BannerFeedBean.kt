/*
 * Mutable banner feed settings whose fields are all nullable and all have defaults.
 */
package unnamed

data class BannerFeedBean(
    var smallAdType: Int? = 1,
    var module_type: String? = "",
    var isDarkStyle: Boolean? = false
)
