/* Stand-in for Tencent YSDK (a sign-in and billing service no registry serves): plain, synchronous, only the members this library calls. */
package com.tencent.ysdk.module.share;

public class ShareApi {

    private static final ShareApi INSTANCE = new ShareApi();

    /** The registered callback, kept so that a test can deliver share results. */
    public ShareCallBack shareCallBack;

    public static ShareApi getInstance() {
        return INSTANCE;
    }

    public void regShareCallBack(ShareCallBack callBack) {
        shareCallBack = callBack;
    }
}
