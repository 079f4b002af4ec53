// Stand-in for media3's RubySpan: ruby text and its position, with its bundle keys.
package cues;

public final class RubySpan {
    public static final String TEXT = "text";
    public static final String POSITION = "position";

    public final String rubyText;
    public final int position;

    public RubySpan(String rubyText, int position) {
        this.rubyText = rubyText;
        this.position = position;
    }
}
