package ir.aghajari.retrofit;

/**
 * Replacement of the Retrofit library's response body, written from how this app calls it.
 * The body is read once when the reply arrives, so getString gives the same text on every call.
 */
public class Amir_ResponseBody {
    private final String body;

    Amir_ResponseBody(String body) {
        this.body = body;
    }

    public String getString() {
        return body;
    }
}
