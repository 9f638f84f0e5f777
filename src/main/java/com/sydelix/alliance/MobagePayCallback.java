/*
 * Payment outcome callback split into success, cancel and failure, each carrying a code, a message
 * and an extra string.
 */
package com.sydelix.alliance;

/**
 * 支付结果回调
 */
public interface MobagePayCallback {

    void onSuccess(int code, String msg, String extra);

    void onCancel(int code, String msg, String extra);

    void onFaild(int code, String msg, String extra);
}
