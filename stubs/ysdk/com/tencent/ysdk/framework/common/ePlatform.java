/* Stand-in for Tencent YSDK (a sign-in and billing service no registry serves): plain, synchronous, only the members this library calls. */
package com.tencent.ysdk.framework.common;

public enum ePlatform {
    QQ(1), WX(2);

    public final int val;

    ePlatform(int val) {
        this.val = val;
    }
}
