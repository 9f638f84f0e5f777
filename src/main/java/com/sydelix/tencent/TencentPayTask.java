package com.sydelix.tencent;

import android.os.AsyncTask;
import android.os.Bundle;

import com.sydelix.alliance.utils.AllianceMLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * 支付通知任务：把 bundle 的各项以表单 POST 给支付服务器
 */
public class TencentPayTask extends AsyncTask<String, Void, String> {

    private static final String TAG = "TencentPayTask";

    private Bundle mParams = new Bundle();

    public void setParams(Bundle params) {
        mParams = params;
    }

    @Override
    protected String doInBackground(String... urls) {
        StringBuilder form = new StringBuilder();
        for (String key : mParams.keySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(key, StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(String.valueOf(mParams.get(key)), StandardCharsets.UTF_8));
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(urls[0]).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = conn.getResponseCode();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                if (in != null) {
                    in.transferTo(reply);
                }
            }
            AllianceMLog.i(TAG, "pay notify reply " + code + ": " + reply.toString(StandardCharsets.UTF_8));
            return reply.toString(StandardCharsets.UTF_8);
        } catch (Exception e) {
            AllianceMLog.e(TAG, "pay notify failed: " + e);
            return null;
        }
    }
}
