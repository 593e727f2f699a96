// Stand-in for the WeChat open SDK's com.tencent.mm.opensdk.modelbase.BaseReq (the sign-in SDK
// cannot be had): base of requests sent to the WeChat app.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
