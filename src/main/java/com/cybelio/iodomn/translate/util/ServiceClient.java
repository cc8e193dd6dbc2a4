package com.cybelio.iodomn.translate.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.cybelio.iodomn.translate.App;
import com.fanyiqi.yn.cn.R;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The HTTP part shared by both Translator classes: a JSON POST to the app's online service
 * (string service_url) on a background thread, answered on the main thread.
 */
public final class ServiceClient {

    public interface Listener {
        // json is the answer body, or null with error set when the request failed
        void onAnswer(String json, String error);
    }

    // Text answers: {"error_code":0,"error_msg":"","result":"..."}
    public static final class Reply {
        public int error_code;
        public String error_msg;
        public String result;
    }

    public static Reply reply(String json) {
        return new Gson().fromJson(json, Reply.class);
    }

    /**
     * Posts body as a JSON object to service_url + path; a non-null imagePath adds the file's bytes
     * as base64 under "image".
     */
    public static void post(String path, final Map<String, String> body, final String imagePath, final Listener listener) {
        final String url = App.getContext().getString(R.string.service_url) + path;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String json = null;
            String error = null;
            try {
                if (imagePath != null) {
                    body.put("image", Base64.encodeToString(readAll(new FileInputStream(imagePath)), Base64.NO_WRAP));
                }
                json = request(url, new Gson().toJson(body));
            } catch (IOException e) {
                error = "网络请求失败：" + e.getMessage();
            }
            final String answer = json;
            final String failure = error;
            main.post(() -> listener.onAnswer(answer, failure));
        }).start();
    }

    private static String request(String url, String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(60000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes(StandardCharsets.UTF_8));
            out.close();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            return new String(readAll(conn.getInputStream()), StandardCharsets.UTF_8);
        } finally {
            conn.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
        }
    }
}
