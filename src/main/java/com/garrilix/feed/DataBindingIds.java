/*
 * Holds the numeric ids of this module's data-binding variables, one public constant per name,
 * each equal to the id that InnerBrLookup maps back to that name.
 */
package com.garrilix.feed;

public class DataBindingIds {
    /**
     * The constants appear in no numeric order, but together they cover every id from 0 to 30
     * exactly once, so the next free id is 31.
     */
    public static final int brAll = 0;
    public static final int brController = 4;
    public static final int brVm = 24;
    public static final int brMoneyWithdrawOnClick = 16;
    public static final int brWithdrawOnClick = 25;
    public static final int brResource = 20;
    public static final int brContent = 3;
    public static final int brSendOnClick = 21;
    public static final int brMGetMoney = 13;
    public static final int brRatio = 18;
    public static final int brItem = 11;
    public static final int brCallback = 1;
    public static final int brMUserMoney = 15;
    public static final int brCtrl = 5;
    public static final int brClick = 2;
    public static final int brRentCount = 19;
    public static final int brNeedVideo = 17;
    public static final int brLevel = 12;
    public static final int brUserMoney = 23;
    public static final int brHeadImg = 8;
    public static final int brErrorDes = 6;
    public static final int brErrorDescription = 7;
    public static final int brIpAddress = 9;
    public static final int brIsTransparent = 10;
    public static final int brMIsTransparent = 14;
    public static final int brType = 22;
    public static final int brBean = 26;
    public static final int brFragment = 27;
    public static final int brProxyClick = 28;
    public static final int brResult = 29;
    /**
     * Adding id 31 here without a matching put(31, ...) in InnerBrLookup would make
     * convertBrIdToString return null for it.
     */
    public static final int brViewModel = 30;
}
