package com.garrilix.common.reference

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

/**
 * 弱引用委托：读到 null 表示对象已被回收，调用方重新创建。
 */
class KWeakReference<T> {
    private var ref: WeakReference<T>? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? = ref?.get()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        ref = value?.let { WeakReference(it) }
    }
}
