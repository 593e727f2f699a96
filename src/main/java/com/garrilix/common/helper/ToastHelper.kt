package com.garrilix.common.helper

/** 无需 Context 的 Toast，同 ToastUtil */
typealias ToastHelper = unnamed.ToastUtil
