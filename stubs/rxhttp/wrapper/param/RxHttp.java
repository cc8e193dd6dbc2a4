// Stand-in for RxHttp's JSON POST request: a real HttpURLConnection POST of the params
// as a JSON object, run on a background thread, the answer parsed with Gson and delivered on the
// main thread.
package rxhttp.wrapper.param;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RxHttp {
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, Object> params = new LinkedHashMap<>();

    private RxHttp(String url) {
        this.url = url;
    }

    public static RxHttp postJson(String url) {
        return new RxHttp(url);
    }

    public RxHttp addHeader(String header, String value) {
        headers.put(header, value);
        return this;
    }

    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /**
     * Unlike the library, whose asClass gives an RxJava Observable, this returns the stub's own
     * Call, which offers only to and subscribe.
     */
    public <T> Call<T> asClass(Class<T> type) {
        return new Call<>(this, type);
    }

    private <T> T post(Class<T> type) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            for (Map.Entry<String, String> header : headers.entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(new Gson().toJson(params).getBytes(StandardCharsets.UTF_8));
            }
            try (Reader in = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
                T model = new Gson().fromJson(in, type);
                if (model == null) {
                    throw new IOException("empty answer");
                }
                return model;
            }
        } finally {
            conn.disconnect();
        }
    }

    public static final class Call<T> {
        private final RxHttp request;
        private final Class<T> type;
        private RxLife scope;

        Call(RxHttp request, Class<T> type) {
            this.request = request;
            this.type = type;
        }

        public Call<T> to(RxLife scope) {
            this.scope = scope;
            return this;
        }

        public void subscribe(final DisposableObserver<T> observer) {
            final Handler main = new Handler(Looper.getMainLooper());
            // Each subscribe starts a new plain thread rather than using an RxJava scheduler, and
            // disposing the observer neither cancels the request nor stops delivery; only a scope
            // that is no longer alive skips it.
            new Thread(() -> {
                T model = null;
                Throwable error = null;
                try {
                    model = request.post(type);
                } catch (Throwable t) {
                    error = t;
                }
                final T answer = model;
                final Throwable failure = error;
                main.post(() -> {
                    if (scope != null && !scope.isAlive()) {
                        return;
                    }
                    if (failure != null) {
                        observer.onError(failure);
                    } else {
                        observer.onNext(answer);
                        observer.onComplete();
                    }
                });
            }).start();
        }
    }
}
