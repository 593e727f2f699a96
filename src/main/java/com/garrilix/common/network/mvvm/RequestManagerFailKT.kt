package com.garrilix.common.network.mvvm

class RequestManagerFailKT<T>(val onSuccess: (T?) -> Unit, val onFail: (String?) -> Unit)
