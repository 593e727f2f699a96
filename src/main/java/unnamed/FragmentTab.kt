package unnamed

import androidx.fragment.app.Fragment

class FragmentTab( id : Int, type : Int ) {

    val id   : Int = id
    val type : Int = type
    var tag  : String = ""
    var fragment : Fragment? = null
    /**
     * Defaults: index -1, tag empty, fragment null.
     */
    var index    : Int = -1

}
