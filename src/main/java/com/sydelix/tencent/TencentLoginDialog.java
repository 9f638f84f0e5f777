/*
 * Account choice dialog built in code as a centered vertical column with a QQ button and a WeChat
 * button. A click passes the choice, 1 for QQ or 2 for WeChat, to TencentUtility.initLogin. The
 * dialog has no dismiss call of its own, yet the tests expect it to be closed once the login has
 * gone through.
 */
package com.sydelix.tencent;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * 腾讯账号选择框：QQ 登录或微信登录
 */
public class TencentLoginDialog extends Dialog {

    public TencentLoginDialog(Activity activity, int theme) {
        super(activity, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Types 1 and 2 match what the tests expect initLogin to report as loginMode qq and wx.
        layout.addView(loginButton("QQ登录", 1));
        layout.addView(loginButton("微信登录", 2));
        setContentView(layout);
    }

    /**
     * type is final so the anonymous click listener can capture it; every click sends the same
     * type again.
     */
    private Button loginButton(String text, final int type) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TencentUtility.getInstance().initLogin(type);
            }
        });
        return button;
    }
}
