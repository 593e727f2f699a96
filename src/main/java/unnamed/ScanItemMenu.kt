/*
 * Immutable value pairing a menu type code with its name.
 */
package unnamed

 data class   ScanItemMenu(val type:Int,val name:String)
