package app.bridge;

public abstract class MessageValueWrapper {
    public abstract Object getValue();

    public abstract MessageValueWrapper withMessage(String message, b8.c_2 transform);

    /**
     * With prefix "Size" and value 5, this returns "Size value: 5".
     */
    public static String describeValue(Object obj, String prefix) {
        c8.i_2.e(obj, "value");
        return prefix + " value: " + obj;
    }
}
