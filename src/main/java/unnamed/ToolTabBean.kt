package unnamed

/**
 * 工具tab列表子项
 */
data class ToolTabBean(
        var id: Int, var name: String, var visible: Boolean
)
