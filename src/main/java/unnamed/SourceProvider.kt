package unnamed

/**
 * Indicates an implementing class provides a source TreeNode
 */
interface SourceProvider {
    /**
     * Implementations expose their source TreeNode here; it is never null.
     */
    val source: TreeNode
}
