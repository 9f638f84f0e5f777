/*
 * Contract for a channel payment: a params string goes in, and the outcome comes back through the
 * callback.
 */
package com.sydelix.alliance;

import android.content.Context;

/**
 * 渠道支付接口
 */
public interface IMobagePay {

    void pay(Context context, String params, MobagePayCallback callback);
}
