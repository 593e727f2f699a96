// Stand-in for JetpackMvvm's toJson extension (the library is on JitPack only): Gson serialisation.
package me.hgj.jetpackmvvm.ext.util

import com.google.gson.Gson

fun Any?.toJson(): String = Gson().toJson(this)
