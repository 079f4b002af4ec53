package executor;

/**
 * One link of a ToStringHelper's chain: an optional name and its value.
 */
public final class ValueHolder {
    public final int kind;
    public final boolean omitNull;
    /**
     * Stays null until another link is attached; a null next ends the chain.
     */
    public ValueHolder next;
    public String name;
    public Object value;

    public ValueHolder(int kind, boolean omitNull) {
        this.kind = kind;
        this.omitNull = omitNull;
    }
}
