// Stand-in for JetpackMvvm's getVmClazz (the library is on JitPack only): the ViewModel class that
// a screen names as the first type argument of its generic base class.
package me.hgj.jetpackmvvm.ext

import java.lang.reflect.ParameterizedType

@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM {
    var type: Class<*>? = obj.javaClass
    while (type != null) {
        val superType = type.genericSuperclass
        if (superType is ParameterizedType) {
            val first = superType.actualTypeArguments.firstOrNull()
            if (first is Class<*>) return first as VM
        }
        type = type.superclass
    }
    throw IllegalArgumentException("${obj.javaClass.name} names no ViewModel type")
}
