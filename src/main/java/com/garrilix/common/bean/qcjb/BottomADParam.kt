package com.garrilix.common.bean.qcjb

/** 弹窗底部广告的参数（同 AdContainerPresenter.prepare 的三项） */
class BottomADParam(val isDialog: Boolean, val moduleType: String, val did: String)
