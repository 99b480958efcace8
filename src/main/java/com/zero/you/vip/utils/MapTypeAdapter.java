/*
 * Converts JSON to and from plain Maps, Lists, Strings, Numbers, Booleans and nulls, reading
 * recursively token by token. The writer walks the same shapes back out.
 */
package com.zero.you.vip.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads a Map&lt;String, Object&gt; the way Gson's own object adapter does, except that a whole
 * number written without a fraction or exponent becomes a Long instead of a Double (1 is read as
 * 1L, not 1.0; 1.5 and 1e3 are Doubles), as the online params' readers of Long values expect.
 */
public class MapTypeAdapter extends TypeAdapter<Object> {

    @Override
    public Object read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        // Arrays and objects recurse through read, so nested values get the same number rule at
        // any depth.
        switch (token) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    list.add(read(in));
                }
                in.endArray();
                return list;
            case BEGIN_OBJECT:
                // LinkedTreeMap keeps the keys in document order. A repeated key keeps its last
                // value, since put replaces the earlier one.
                Map<String, Object> map = new LinkedTreeMap<>();
                in.beginObject();
                while (in.hasNext()) {
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;
            case STRING:
                return in.nextString();
            case NUMBER:
                // nextString on a NUMBER token gives the literal text, so the choice below is made
                // on how the number was written.
                String number = in.nextString();
                if (number.indexOf('.') < 0 && number.indexOf('e') < 0 && number.indexOf('E') < 0) {
                    try {
                        // Example: "-12" becomes -12L, while "9223372036854775808" overflows a
                        // long, throws here and is read as the double 9.223372036854776E18.
                        return Long.parseLong(number);
                    } catch (NumberFormatException e) {
                        // Beyond a long: read as a double below.
                    }
                }
                return Double.parseDouble(number);
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            default:
                // Reached for the end or closing tokens, which a well-formed value never starts
                // with.
                throw new IllegalStateException("Unexpected token " + token);
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else if (value instanceof Map) {
            out.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                out.name(String.valueOf(entry.getKey()));
                write(out, entry.getValue());
            }
            out.endObject();
        } else if (value instanceof List) {
            out.beginArray();
            for (Object item : (List<?>) value) {
                write(out, item);
            }
            out.endArray();
        } else if (value instanceof Number) {
            out.value((Number) value);
        } else if (value instanceof Boolean) {
            out.value((Boolean) value);
        } else {
            // Anything not a Map, List, Number or Boolean is written as its String.valueOf text.
            out.value(String.valueOf(value));
        }
    }
}
