/* Stand-in for Tencent YSDK (a sign-in and billing service no registry serves): plain, synchronous, only the members this library calls. */
package com.tencent.ysdk.module.pay;

public interface PayListener {

    void OnPayNotify(PayRet ret);
}
