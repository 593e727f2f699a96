package unnamed

import androidx.fragment.app.Fragment

class FragmentTab( id : Int, type : Int ) {

    val id   : Int = id
    val type : Int = type
    var title : String = ""
    var fragment : Fragment? = null
    /**
     * Defaults: iconRes -1, title empty, fragment null.
     */
    var iconRes  : Int = -1

}
