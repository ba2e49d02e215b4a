/*
 * Get and Post build OkHttp requests, resolving a relative address against the base URL from
 * Initialize, and start enqueues each one on the shared client while recording the call in calls.
 * The callbacks pass the result to deliver, which posts to the main handler and removes the call
 * from the set there. If Unsubscribe cancelled the call in the meantime, deliver raises nothing.
 */
package ir.aghajari.retrofit;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import anywheresoftware.b4a.BA;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Replacement of the Retrofit library's Retrofit, written from how this app calls it. Requests run
 * through the shared OkHttp client; a reply raises {@code <event>_OnNext(Amir_ResponseBody)} and a
 * failure {@code <event>_OnError(String message, Integer code)} (code -1 for an I/O error) on the
 * main thread, on the BA given to the last Initialize before the request.
 */
public class Retrofit {
    private BA ba;
    private String baseUrl;
    private final Set<Call> calls = Collections.synchronizedSet(new HashSet<>());

    public void Initialize(BA ba, Builder builder) {
        this.ba = ba;
        this.baseUrl = builder.baseUrl;
    }

    public void Get(String eventName, String url, Map headers) {
        Request.Builder request = new Request.Builder().url(resolve(url));
        if (headers != null) {
            for (Object o : headers.entrySet()) {
                Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
                request.addHeader(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        start(eventName, request.build());
    }

    public void Post(String eventName, String url, Map formFields) {
        FormBody.Builder form = new FormBody.Builder();
        for (Object o : formFields.entrySet()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
            form.add(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        }
        start(eventName, new Request.Builder().url(resolve(url)).post(form.build()).build());
    }

    /** Cancels every call this instance started that has not answered yet; they raise nothing. */
    public void Unsubscribe(Object request) {
        Call[] open;
        synchronized (calls) {
            open = calls.toArray(new Call[0]);
            calls.clear();
        }
        for (Call call : open) {
            call.cancel();
        }
    }

    private HttpUrl resolve(String url) {
        HttpUrl absolute = HttpUrl.parse(url);
        if (absolute != null || baseUrl == null) {
            return absolute != null ? absolute : HttpUrl.get(url);
        }
        HttpUrl relative = HttpUrl.get(baseUrl).resolve(url);
        if (relative == null) {
            throw new IllegalArgumentException("Bad URL: " + url);
        }
        return relative;
    }

    private void start(String eventName, Request request) {
        final BA target = ba;
        final String event = eventName.toLowerCase(BA.cul);
        Call call = HttpClientHolder.get().newCall(request);
        calls.add(call);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    String body = r.body().string();
                    if (r.isSuccessful()) {
                        deliver(call, target, event + "_onnext", new Amir_ResponseBody(body));
                    } else {
                        String message = r.message().isEmpty() ? "HTTP " + r.code() : r.message();
                        deliver(call, target, event + "_onerror", message, r.code());
                    }
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                String message = e.getMessage() != null ? e.getMessage() : e.toString();
                BA.LogInfo("Retrofit " + event + ": " + message);
                deliver(call, target, event + "_onerror", message, -1);
            }
        });
    }

    private void deliver(Call call, BA target, String event, Object... params) {
        BA.handler.post(() -> {
            calls.remove(call);
            if (!call.isCanceled()) {
                target.raiseEvent(this, event, params);
            }
        });
    }
}
