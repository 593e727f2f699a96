/*
 * Contract for list items that report an integer view type through itemType.
 */
package unnamed

interface MultiTypeItem {
    val itemType: Int
}
