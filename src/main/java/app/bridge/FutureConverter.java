package app.bridge;

import billing.ResultInfo;

import java.util.HashMap;

/**
 * A billing result as the map the Dart side of the purchase plugin reads.
 */
public final class FutureConverter {
    private FutureConverter() {}

    public static HashMap<String, Object> convert(ResultInfo result) {
        HashMap<String, Object> map = new HashMap<>();
        // Unlike the list form, the code is stored here without widening to long.
        map.put("responseCode", result.responseCode);
        map.put("debugMessage", result.debugMessage);
        return map;
    }
}
