package ir.aghajari.retrofit;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one OkHttp client shared by the Retrofit and Glide replacements (own code, not part of the
 * replaced library). Requests to http://app.example:81 go to the system property profile.server
 * when it is set; otherwise every request goes where the code says.
 */
public class HttpClientHolder {
    private static final String APP_SERVER = "http://app.example:81";
    private static OkHttpClient client;

    public static synchronized OkHttpClient get() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(HttpClientHolder::redirect).build();
        }
        return client;
    }

    private static Response redirect(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty("profile.server");
        HttpUrl url = request.url();
        if (server != null && !server.isEmpty() && url.scheme().equals("http")
                && url.host().equals("app.example") && url.port() == 81) {
            if (server.endsWith("/")) {
                server = server.substring(0, server.length() - 1);
            }
            String rest = url.toString().substring(APP_SERVER.length());
            request = request.newBuilder().url(server + rest).build();
        }
        return chain.proceed(request);
    }
}
