// Stand-in for the viewability SDK's JSON helper (not served): a rectangle in raw pixels, and the
// switch-map of the output-device status (the value 1 marks "no output device").
package jsonutil;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class RectJson {
    public static final class OutputDeviceStatus {
        public static final int[] STATUS_MAP = {1, 0};
    }

    public static JSONObject create(int x, int y, int width, int height) {
        JSONObject rect = new JSONObject();
        try {
            rect.put("x", x);
            rect.put("y", y);
            rect.put("width", width);
            rect.put("height", height);
        } catch (JSONException e) {
            Log.e("RectJson", "Error with creating viewStateObject", e);
        }
        return rect;
    }
}
