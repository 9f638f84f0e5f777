/* Stand-in for Tencent YSDK (a sign-in and billing service no registry serves): plain, synchronous, only the members this library calls. */
package com.tencent.ysdk.module.share.impl;

public class ShareRet {

    public enum ShareType { QQ_FRIEND, QZONE, WX_FRIEND, WX_TIMELINE }

    public ShareType shareType;
    public String extInfo = "";
    public int retCode;
    public String retMsg = "";
}
