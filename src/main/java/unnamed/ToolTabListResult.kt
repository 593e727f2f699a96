package unnamed

/**
 * 通用工具tab数据模型
 */
data class ToolTabListResult(
        var list: List<ToolTabBean>
)
