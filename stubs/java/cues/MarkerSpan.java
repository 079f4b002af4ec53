// Stand-in for media3's horizontal-text-in-vertical-context span (hand-named): a span with no data.
package cues;

public final class MarkerSpan {
}
