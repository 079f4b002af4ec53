package executor;

/**
 * One link of a ToStringHelper's chain: an optional name and its value.
 */
public final class Tracked {
    public final int kind;
    public final boolean omitNull;
    public Tracked next;
    public String name;
    public Object value;

    public Tracked(int kind, boolean omitNull) {
        this.kind = kind;
        this.omitNull = omitNull;
    }
}
