// Stand-in for the UI engine's JSON method codec (outside code).
package messaging;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Codec {
    public static final Codec INSTANCE = new Codec();

    protected Codec() {
    }

    public ByteBuffer encodeMethodCall(MethodCall call) {
        try {
            return encode(new JSONObject().put("method", call.method).put("args", wrap(call.arguments)));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    public MethodCall decodeMethodCall(ByteBuffer message) {
        try {
            JSONObject map = (JSONObject) decode(message);
            return new MethodCall(map.getString("method"), unwrap(map.opt("args")));
        } catch (JSONException | ClassCastException e) {
            throw new IllegalArgumentException("Invalid method call", e);
        }
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return encode(new JSONArray().put(wrap(result)));
    }

    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        return encode(new JSONArray().put(wrap(code)).put(wrap(message)).put(wrap(details)));
    }

    /** Hands a reply envelope to the reply: [result], [code, message, details], or null for not implemented. */
    public void decodeEnvelope(ByteBuffer envelope, Reply reply) {
        if (envelope == null) {
            reply.notImplemented();
            return;
        }
        JSONArray array = (JSONArray) decode(envelope);
        if (array.length() == 1) {
            reply.success(unwrap(array.opt(0)));
        } else {
            // Here any array length other than one is read as an error; the engine's JSON codec
            // accepts only three elements with a string code and throws on other shapes.
            reply.error((String) unwrap(array.opt(0)), (String) unwrap(array.opt(1)), unwrap(array.opt(2)));
        }
    }

    static Object wrap(Object value) {
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                try {
                    object.put(String.valueOf(entry.getKey()), wrap(entry.getValue()));
                } catch (JSONException e) {
                    throw new IllegalArgumentException("Invalid JSON", e);
                }
            }
            return object;
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            ((Collection<?>) value).forEach(item -> array.put(wrap(item)));
            return array;
        }
        return JSONObject.wrap(value);
    }

    private static Object unwrap(Object value) {
        return value == JSONObject.NULL ? null : value;
    }

    private static ByteBuffer encode(Object json) {
        return ByteBuffer.wrap(json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Object decode(ByteBuffer message) {
        byte[] bytes = new byte[message.remaining()];
        message.duplicate().get(bytes);
        try {
            // Text after the first JSON value is ignored here, where the engine's JSON codec
            // rejects it.
            return new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }
}
