// Stand-in for the Mobile Ads SDK's ad inspector error (not served).
package com.google.android.gms.ads;

public class AdInspectorError {
    public static final int ERROR_CODE_NOT_IN_TEST_MODE = 1;
    private final int code;
    private final String message;

    public AdInspectorError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
