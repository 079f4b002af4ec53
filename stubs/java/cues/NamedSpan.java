// Stand-in for media3's RubySpan (hand-named): ruby text and its position, with its bundle keys.
package cues;

public final class NamedSpan {
    public static final String NAME = "name";
    public static final String POSITION = "position";

    public final String name;
    public final int position;

    public NamedSpan(String name, int position) {
        this.name = name;
        this.position = position;
    }
}
