// Stand-in for Play Billing's helper (R8 copy): the response code an intent carries, and warnings to the log.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public final class w_2 {
    private w_2() {
    }

    /** A billing response: code a, debug message b. */
    public static final class Result {
        public final int a;
        public final String b;

        public Result(int code, String message) {
            this.a = code;
            this.b = message;
        }
    }

    /** The response code in the intent's "RESPONSE_CODE" extra; 6 (error) when there is no intent or code. */
    public static Result e(Intent intent, String tag) {
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras == null || !extras.containsKey("RESPONSE_CODE")) {
            h(tag, "Got null intent or no response code!");
            return new Result(6, "An internal error occurred.");
        }
        Object code = extras.get("RESPONSE_CODE");
        String message = extras.getString("DEBUG_MESSAGE", "");
        return new Result(code instanceof Integer ? (Integer) code : 6, message);
    }

    public static void h(String tag, String message) {
        Log.w(tag, message);
    }
}
