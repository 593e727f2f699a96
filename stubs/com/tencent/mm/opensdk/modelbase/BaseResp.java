// Stand-in for the WeChat open SDK's com.tencent.mm.opensdk.modelbase.BaseResp: base of the
// answers the WeChat app returns; errCode 0 = the user agreed, -2 = cancelled, -4 = denied.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();
}
