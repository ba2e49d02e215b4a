/*
 * handle routes each request by its path alone. The four listing addresses read a JSON data file
 * afresh through JsonReader, filter it by the Category query value (empty or 0 keeps all) and send
 * it back through writeJson, while SetName and SetPosition read a urlencoded form. SetPosition
 * stores the listed position fields for an ID found in templates.json in positions, and templates
 * merges them over every later read. Any other path is served as a png or jpeg file from inside
 * the data folder or gets a 404, and an exception becomes a 500 with its text.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Replacement of the app's content server (http://app.example:81), written from the requests the app makes.
 * It runs on the JDK's HTTP server, binds 127.0.0.1 and computes every reply from the files in its data folder
 * (the system property profile.data, else stubs/server/data): templates.json, frames.json, userpics.json,
 * names.json, and the pictures under the same paths as their addresses. Changes are kept in memory.
 */
public class ContentServer {
    private static final String[] POSITION_FIELDS = {"Left", "top", "wid", "hig", "Left1", "top1", "wid1", "hig1", "FontSize1"};

    private final HttpServer http;
    private final Path data;
    private final Map<Long, Map<String, Object>> positions = new HashMap<>();
    private final List<Map<String, String>> nameRequests = new ArrayList<>();

    private ContentServer(HttpServer http, Path data) {
        this.http = http;
        this.data = data;
    }

    /** Starts the server on 127.0.0.1 at the given port (0 takes a free one). */
    public static ContentServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ContentServer server = new ContentServer(http, Paths.get(System.getProperty("profile.data", "stubs/server/data")));
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The forms posted to SetName.php so far, oldest first. */
    public synchronized List<Map<String, String>> nameRequests() {
        return new ArrayList<>(nameRequests);
    }

    public static void main(String[] args) throws IOException {
        ContentServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("profile.server=http://127.0.0.1:" + server.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            switch (path) {
                case "/Profile/GetBackOnline.php":
                    reply(ex, 200, "application/json; charset=utf-8", toJson(templates(query(ex))));
                    break;
                case "/Profile/ghalb/GetGhalb.php":
                    reply(ex, 200, "application/json; charset=utf-8", toJson(byCategory(read("frames.json"), query(ex))));
                    break;
                case "/AksNeveshteh/UserPics/GetBackOnline.php":
                    reply(ex, 200, "application/json; charset=utf-8", toJson(pictures(read("userpics.json"), "AksNeveshteh/UserPics", query(ex))));
                    break;
                case "/Profile/Names/GetBackOnline.php":
                    reply(ex, 200, "application/json; charset=utf-8", toJson(pictures(read("names.json"), "Profile/Names", query(ex))));
                    break;
                case "/Profile/SetName.php":
                    synchronized (this) {
                        nameRequests.add(form(ex));
                    }
                    reply(ex, 200, "text/plain; charset=utf-8", "ok");
                    break;
                case "/Profile/SetPosition.php":
                    reply(ex, 200, "text/plain; charset=utf-8", setPosition(form(ex)) ? "ok" : "no");
                    break;
                default:
                    picture(ex, path);
            }
        } catch (Exception e) {
            reply(ex, 500, "text/plain; charset=utf-8", String.valueOf(e));
        }
    }

    /** The templates of the asked category (0: all), with the places changed through SetPosition. */
    private synchronized List<Object> templates(Map<String, String> query) throws IOException {
        List<Object> list = byCategory(read("templates.json"), query);
        for (Object o : list) {
            @SuppressWarnings("unchecked")
            Map<String, Object> t = (Map<String, Object>) o;
            Map<String, Object> moved = positions.get(((Number) t.get("ID")).longValue());
            if (moved != null) {
                t.putAll(moved);
            }
        }
        return list;
    }

    private List<Object> byCategory(List<Object> items, Map<String, String> query) {
        String asked = query.getOrDefault("Category", "").trim();
        long category = asked.isEmpty() ? 0 : (long) Double.parseDouble(asked);
        if (category == 0) {
            return items;
        }
        List<Object> out = new ArrayList<>();
        for (Object o : items) {
            if ((long) Double.parseDouble(String.valueOf(((Map<?, ?>) o).get("Category"))) == category) {
                out.add(o);
            }
        }
        return out;
    }

    /**
     * Without Category, the category list; with it, one record per picture file in the folder of the asked
     * category, a copy of the category's record that names the file as PicName.
     */
    @SuppressWarnings("unchecked")
    private List<Object> pictures(List<Object> categories, String folder, Map<String, String> query) throws IOException {
        if (query.getOrDefault("Category", "").trim().isEmpty()) {
            return categories;
        }
        List<Object> out = new ArrayList<>();
        for (Object o : byCategory(categories, query)) {
            Path dir = data.resolve(folder).resolve(String.valueOf(((Map<?, ?>) o).get("Category")));
            try (Stream<Path> files = Files.list(dir).sorted()) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    Map<String, Object> picture = new LinkedHashMap<>((Map<String, Object>) o);
                    picture.put("PicName", file.getFileName().toString());
                    out.add(picture);
                }
            }
        }
        return out;
    }

    private synchronized boolean setPosition(Map<String, String> form) throws IOException {
        Map<String, Object> moved = new LinkedHashMap<>();
        long id;
        try {
            id = (long) Double.parseDouble(form.getOrDefault("ID", ""));
            for (String field : POSITION_FIELDS) {
                if (form.containsKey(field)) {
                    moved.put(field, number(form.get(field)));
                }
            }
        } catch (NumberFormatException e) {
            return false;
        }
        for (Object o : read("templates.json")) {
            if (((Number) ((Map<?, ?>) o).get("ID")).longValue() == id) {
                positions.computeIfAbsent(id, k -> new LinkedHashMap<>()).putAll(moved);
                return true;
            }
        }
        return false;
    }

    private void picture(HttpExchange ex, String path) throws IOException {
        String lower = path.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : null;
        Path file = data.resolve(path.substring(1)).normalize();
        if (type == null || !file.startsWith(data.normalize()) || !Files.isRegularFile(file)) {
            reply(ex, 404, "text/plain; charset=utf-8", "not found");
            return;
        }
        reply(ex, 200, type, Files.readAllBytes(file));
    }

    @SuppressWarnings("unchecked")
    private List<Object> read(String name) throws IOException {
        return (List<Object>) new JsonReader(Files.readString(data.resolve(name), StandardCharsets.UTF_8)).value();
    }

    private static Map<String, String> query(HttpExchange ex) {
        return decode(ex.getRequestURI().getRawQuery());
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return decode(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> decode(String s) {
        Map<String, String> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return out;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static Number number(String s) {
        s = s.trim();
        if (s.contains(".") || s.contains("e") || s.contains("E")) {
            return Double.parseDouble(s);
        }
        return Long.parseLong(s);
    }

    private static void reply(HttpExchange ex, int code, String type, String body) throws IOException {
        reply(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static String toJson(Object v) {
        StringBuilder sb = new StringBuilder();
        writeJson(sb, v);
        return sb.toString();
    }

    private static void writeJson(StringBuilder sb, Object v) {
        if (v instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                sb.append(first ? "" : ",");
                first = false;
                writeJson(sb, String.valueOf(e.getKey()));
                sb.append(':');
                writeJson(sb, e.getValue());
            }
            sb.append('}');
        } else if (v instanceof List) {
            sb.append('[');
            for (int i = 0; i < ((List<?>) v).size(); i++) {
                sb.append(i == 0 ? "" : ",");
                writeJson(sb, ((List<?>) v).get(i));
            }
            sb.append(']');
        } else if (v instanceof String) {
            sb.append('"');
            for (char c : ((String) v).toCharArray()) {
                if (c == '"' || c == '\\') {
                    sb.append('\\').append(c);
                } else if (c < 0x20) {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            sb.append('"');
        } else {
            sb.append(v); // numbers, booleans, null
        }
    }

    /** Reads the JSON of the data files: objects, arrays, strings, numbers, true, false and null. */
    private static final class JsonReader {
        private final String s;
        private int i;

        JsonReader(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                skip();
                if (s.charAt(i) == '}') {
                    i++;
                    return map;
                }
                do {
                    skip();
                    String key = (String) value();
                    skip();
                    expect(':');
                    map.put(key, value());
                    skip();
                } while (s.charAt(i++) == ',');
                check(s.charAt(i - 1) == '}');
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') {
                    i++;
                    return list;
                }
                do {
                    list.add(value());
                    skip();
                } while (s.charAt(i++) == ',');
                check(s.charAt(i - 1) == ']');
                return list;
            }
            if (c == '"') {
                StringBuilder sb = new StringBuilder();
                i++;
                while ((c = s.charAt(i++)) != '"') {
                    if (c == '\\') {
                        c = s.charAt(i++);
                        switch (c) {
                            case 'n': sb.append('\n'); break;
                            case 't': sb.append('\t'); break;
                            case 'r': sb.append('\r'); break;
                            case 'b': sb.append('\b'); break;
                            case 'f': sb.append('\f'); break;
                            case 'u': sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                            default: sb.append(c);
                        }
                    } else {
                        sb.append(c);
                    }
                }
                return sb.toString();
            }
            for (String word : new String[] {"true", "false", "null"}) {
                if (s.startsWith(word, i)) {
                    i += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
            check(i > start);
            return number(s.substring(start, i));
        }

        private void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }

        private void expect(char c) {
            check(s.charAt(i++) == c);
        }

        private void check(boolean ok) {
            if (!ok) {
                throw new IllegalArgumentException("bad JSON at " + i);
            }
        }
    }
}
