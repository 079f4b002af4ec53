// Stand-in for media3's VoiceSpan: the speaker's name, with its bundle key.
package cues;

public final class VoiceSpan {
    public static final String NAME = "name";

    public final String name;

    public VoiceSpan(String name) {
        this.name = name;
    }
}
