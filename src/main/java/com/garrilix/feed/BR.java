package com.garrilix.feed;

/**
 * Binding variable ids of this module, the same numbers as DataBindingIds.
 */
public class BR {
    public static final int all = DataBindingIds.brAll;
    public static final int callback = DataBindingIds.brCallback;
    public static final int click = DataBindingIds.brClick;
    public static final int content = DataBindingIds.brContent;
    public static final int controller = DataBindingIds.brController;
    public static final int ctrl = DataBindingIds.brCtrl;
    public static final int errorDes = DataBindingIds.brErrorDes;
    public static final int errorDescription = DataBindingIds.brErrorDescription;
    public static final int headImg = DataBindingIds.brHeadImg;
    public static final int ipAddress = DataBindingIds.brIpAddress;
    public static final int isTransparent = DataBindingIds.brIsTransparent;
    public static final int item = DataBindingIds.brItem;
    public static final int level = DataBindingIds.brLevel;
    public static final int mGetMoney = DataBindingIds.brMGetMoney;
    public static final int mIsTransparent = DataBindingIds.brMIsTransparent;
    public static final int mUserMoney = DataBindingIds.brMUserMoney;
    public static final int moneyWithdrawOnClick = DataBindingIds.brMoneyWithdrawOnClick;
    public static final int needVideo = DataBindingIds.brNeedVideo;
    public static final int ratio = DataBindingIds.brRatio;
    public static final int rentCount = DataBindingIds.brRentCount;
    public static final int resource = DataBindingIds.brResource;
    public static final int sendOnClick = DataBindingIds.brSendOnClick;
    public static final int type = DataBindingIds.brType;
    public static final int userMoney = DataBindingIds.brUserMoney;
    public static final int vm = DataBindingIds.brVm;
    public static final int withdrawOnClick = DataBindingIds.brWithdrawOnClick;
    public static final int bean = DataBindingIds.brBean;
    public static final int fragment = DataBindingIds.brFragment;
    public static final int proxyClick = DataBindingIds.brProxyClick;
    public static final int result = DataBindingIds.brResult;
    public static final int viewModel = DataBindingIds.brViewModel;
}
