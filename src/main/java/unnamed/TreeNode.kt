package unnamed

/**
 * A node within the tree.
 */
abstract class TreeNode {
    /**
     * Returns the children of this node.
     */
    abstract fun getChildren(): List<TreeNode>
}
