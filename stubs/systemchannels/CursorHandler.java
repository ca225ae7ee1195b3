// Stand-in for the UI engine's platform channel, whose handler is instance; kind 23 is a video event stream
// whose instance is the sink of the current listen (outside code).
package systemchannels;

import messaging.EventSink;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import style.OverlayStyle;

public final class CursorHandler {
    public final int kind;
    public Object instance;

    public CursorHandler(int kind) {
        this.kind = kind;
    }

    /** Sends an event to the stream's listener; with none listening the event is dropped. */
    public void success(Object event) {
        EventSink sink = (EventSink) instance;
        if (sink != null) {
            sink.success(event);
        }
    }

    /** The overlays to show, as their wire values. */
    public static ArrayList decodeOverlays(CursorHandler handler, JSONArray encoded) throws JSONException, NoSuchFieldException {
        ArrayList overlays = new ArrayList();
        for (int i = 0; i < encoded.length(); i++) {
            String overlay = encoded.getString(i);
            if (!overlay.equals("SystemUiOverlay.top") && !overlay.equals("SystemUiOverlay.bottom")) {
                throw new NoSuchFieldException("No such SystemUiOverlay: " + overlay);
            }
            // Adds the wire string itself, where the engine's decoder adds a SystemUiOverlay enum
            // value.
            overlays.add(overlay);
        }
        return overlays;
    }

    public static OverlayStyle decodeOverlayStyle(CursorHandler handler, JSONObject encoded) throws JSONException, NoSuchFieldException {
        return new OverlayStyle(color(encoded, "statusBarColor"), darkIcons(encoded, "statusBarIconBrightness"),
                color(encoded, "systemNavigationBarColor"));
    }

    private static Integer color(JSONObject encoded, String key) throws JSONException {
        return encoded.isNull(key) ? null : encoded.getInt(key);
    }

    private static Boolean darkIcons(JSONObject encoded, String key) throws JSONException, NoSuchFieldException {
        if (encoded.isNull(key)) {
            return null;
        }
        String brightness = encoded.getString(key);
        if (!brightness.equals("Brightness.dark") && !brightness.equals("Brightness.light")) {
            throw new NoSuchFieldException("No such Brightness: " + brightness);
        }
        return brightness.equals("Brightness.dark");
    }
}
