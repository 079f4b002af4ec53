// Stand-in for media3's VoiceSpan (hand-named): the speaker's name, with its bundle key.
package cues;

public final class LinkSpan {
    public static final String TARGET = "target";

    public final String target;

    public LinkSpan(String target) {
        this.target = target;
    }
}
