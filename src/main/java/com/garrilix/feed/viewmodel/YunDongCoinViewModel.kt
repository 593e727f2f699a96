/*
 * Requests a random coin for a traffic value and a scene string. Success goes into randomCoin and
 * failure into coinRequestFailed, so observers can react to either outcome.
 */
package com.garrilix.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.tx.WithdrawCoinBean
import com.garrilix.common.network.NetworkRequest
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

open class YunDongCoinViewModel : BaseViewModel() {

    private var randomCoin = MutableLiveData<WithdrawCoinBean>()
    private var coinRequestFailed = MutableLiveData<Boolean>()

    fun getRandomCoin(): MutableLiveData<WithdrawCoinBean> {
        return randomCoin
    }

    fun getCoinRequestFailed(): MutableLiveData<Boolean> {
        return coinRequestFailed
    }


    fun requestRandomCoin(traffic: Int, changjing: String) {
        NetworkRequest.request(this)
            .fetchRandomCoin(traffic, changjing, RequestManagerFailKT({
                getRandomCoin().value = it
            }, {
                // This class only ever sets it to true, so a later success does not clear it.
                getCoinRequestFailed().value = true
            }))
    }
}
