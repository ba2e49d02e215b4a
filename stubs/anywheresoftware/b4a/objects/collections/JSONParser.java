package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Replacement of the B4A JSON library's parser, written from how this app calls it (on org.json).
 * Objects become java.util.Map (LinkedHashMap), arrays java.util.List, other values stay as
 * org.json gives them.
 */
public class JSONParser {
    private String text;

    public void Initialize(String json) {
        text = json;
    }

    public List NextArray() throws JSONException {
        List list = new List();
        list.setObject(toList(new JSONArray(text)));
        return list;
    }

    private static java.util.List<Object> toList(JSONArray a) throws JSONException {
        ArrayList<Object> out = new ArrayList<Object>(a.length());
        for (int i = 0; i < a.length(); i++)
            out.add(toJava(a.get(i)));
        return out;
    }

    private static java.util.Map<Object, Object> toMap(JSONObject o) throws JSONException {
        LinkedHashMap<Object, Object> out = new LinkedHashMap<Object, Object>();
        Iterator<String> keys = o.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            out.put(k, toJava(o.get(k)));
        }
        return out;
    }

    private static Object toJava(Object value) throws JSONException {
        if (value instanceof JSONObject)
            return toMap((JSONObject) value);
        if (value instanceof JSONArray)
            return toList((JSONArray) value);
        return value;
    }
}
