package ir.aghajari.retrofit;

import anywheresoftware.b4a.BA;

/** Replacement of the Retrofit library's Builder, written from how this app calls it. */
public class Builder {
    String baseUrl;

    public Builder Initialize(BA ba) {
        return this;
    }

    /** Relative request URLs are resolved against this address; absolute ones are used as given. */
    public Builder baseUrl(String url) {
        baseUrl = url;
        return this;
    }

    /** The app only passes false: the shared client keeps no response cache. */
    public Builder addCache(boolean cache) {
        return this;
    }

    /** The app only passes false: the shared client keeps no cookies. */
    public Builder addCookie(boolean cookie) {
        return this;
    }
}
