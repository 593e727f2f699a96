// Stand-in for JetpackMvvm's NetworkStateManager (the library is on JitPack only): holds the
// network-state stream that screens observe. On first use it registers a ConnectivityManager
// callback (through me.hgj.jetpackmvvm.base.appContext, when set) that posts each change.
package me.hgj.jetpackmvvm.network.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import me.hgj.jetpackmvvm.base.appContext

class NetworkStateManager private constructor() {

    val mNetworkStateCallback = NetStateLiveData()

    init {
        runCatching {
            val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    mNetworkStateCallback.postValue(NetState(true))
                }

                override fun onLost(network: Network) {
                    mNetworkStateCallback.postValue(NetState(false))
                }
            })
        }
    }

    /** Delivers only changes posted after a fragment starts observing. */
    class NetStateLiveData : MutableLiveData<NetState>() {
        private var version = 0

        override fun setValue(value: NetState?) {
            version++
            super.setValue(value)
        }

        fun observeInFragment(fragment: Fragment, observer: Observer<NetState>) {
            val startVersion = version
            observe(fragment, object : Observer<NetState> {
                private var seen = startVersion
                override fun onChanged(value: NetState) {
                    if (version > seen) {
                        seen = version
                        observer.onChanged(value)
                    }
                }
            })
        }
    }

    companion object {
        val instance: NetworkStateManager by lazy { NetworkStateManager() }
    }
}
