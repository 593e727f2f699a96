// Stand-in for JetpackMvvm's view visibility extensions (the library is on JitPack only).
package me.hgj.jetpackmvvm.ext.view

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
