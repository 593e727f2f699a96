// Stand-in for JetpackMvvm's NetState (the library is on JitPack only): whether the network is up.
package me.hgj.jetpackmvvm.network.manager

class NetState(var isSuccess: Boolean = true)
