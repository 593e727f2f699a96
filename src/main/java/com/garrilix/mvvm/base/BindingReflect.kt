/*
 * Finds the binding class among an object's generic superclass arguments and calls its static
 * inflate.
 */
package com.garrilix.mvvm.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import java.lang.reflect.ParameterizedType

/**
 * 取 obj 的泛型父类中第 index 个类型参数（绑定类），调用其静态 inflate
 */
@Suppress("UNCHECKED_CAST")
internal fun <DB : ViewDataBinding> inflateBindingOf(obj: Any, index: Int, inflater: LayoutInflater, parent: ViewGroup?): DB {
    var type = obj.javaClass.genericSuperclass
    var cls: Class<*>? = obj.javaClass
    // Climbs superclasses until one's generic supertype has a ViewDataBinding class at index; a
    // type variable there, as in a generic intermediate base, does not count.
    while (type !is ParameterizedType || (type.actualTypeArguments.getOrNull(index) as? Class<*>)
            ?.let { ViewDataBinding::class.java.isAssignableFrom(it) } != true) {
        // Reaching a class with no superclass throws.
        cls = cls?.superclass ?: throw IllegalStateException("no binding type on ${obj.javaClass}")
        type = cls.genericSuperclass
    }
    val dbClass = type.actualTypeArguments[index] as Class<*>
    return if (parent == null) {
        dbClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as DB
    } else {
        // The parent only supplies layout params; attachToRoot is always false.
        dbClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as DB
    }
}
