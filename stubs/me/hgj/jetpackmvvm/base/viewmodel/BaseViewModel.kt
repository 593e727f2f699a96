// Stand-in for JetpackMvvm's BaseViewModel (the library is on JitPack only): the common ViewModel
// base of the app's view models.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
