/* Stand-in for Tencent YSDK (a sign-in and billing service no registry serves): plain, synchronous, only the members this library calls. */
package com.tencent.ysdk.module.pay;

public class PayRet {
    public int payState;
    public int payChannel;
    public int provideState;
    public String extendInfo = "";
    public int platform;
    public int realSaveNum;
    public String ysdkExtInfo = "";
    public String msg = "";

    @Override
    public String toString() {
        return "PayRet{payState=" + payState + ", payChannel=" + payChannel + ", provideState=" + provideState
                + ", extendInfo=" + extendInfo + ", platform=" + platform + ", realSaveNum=" + realSaveNum
                + ", ysdkExtInfo=" + ysdkExtInfo + ", msg=" + msg + "}";
    }
}
