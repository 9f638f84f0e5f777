/*
 * Background task that encodes every Bundle entry as an application/x-www-form-urlencoded body,
 * POSTs it to the first URL given to execute, and logs the HTTP status with the reply text. Any
 * exception, whether from a bad URL, network or encoding, is caught and logged and never rethrown,
 * so the caller gets no result back. doInBackground reads mParams on the worker thread, so
 * setParams belongs before execute.
 */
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

/**
 * 支付通知任务：把 bundle 的各项以表单 POST 给支付服务器，并记录服务器的回复
 */
public class TencentPayTask extends AsyncTask<String, Void, Void> {

    private static final String TAG = "TencentPayTask";

    /**
     * Defaults to an empty Bundle, so a task run without setParams posts an empty body.
     */
    private Bundle mParams = new Bundle();

    public void setParams(Bundle params) {
        mParams = params;
    }

    @Override
    protected Void doInBackground(String... urls) {
        try {
            StringBuilder form = new StringBuilder();
            // Entries are joined as key=value pairs separated by '&', in the key set's iteration
            // order; for example orderid=o1 and payState=2 become orderid=o1&payState=2.
            for (String key : mParams.keySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                // Both sides are URL-encoded as UTF-8, and String.valueOf turns non-string values,
                // and null, into text.
                form.append(URLEncoder.encode(key, "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(mParams.get(key)), "UTF-8"));
            }
            // Needs at least one URL argument; with none, urls[0] throws and ends up in the catch
            // below.
            HttpURLConnection conn = (HttpURLConnection) new URL(urls[0]).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            int code = conn.getResponseCode();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            // Statuses of 400 and above carry their body on the error stream, which may be null;
            // the loop's in != null test covers that case, and try-with-resources skips closing a
            // null resource.
            try (InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                byte[] buffer = new byte[1024];
                int n;
                // read returns -1 at end of stream; the > 0 test stops the loop there.
                while (in != null && (n = in.read(buffer)) > 0) {
                    reply.write(buffer, 0, n);
                }
            }
            AllianceMLog.i(TAG, "pay notify reply " + code + ": " + reply.toString("UTF-8"));
        } catch (Exception e) {
            // Failures are only logged, so the payment result the game gets does not depend on
            // whether this notification reached the server.
            AllianceMLog.e(TAG, "pay notify failed: " + e);
        }
        return null;
    }
}
