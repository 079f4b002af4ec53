// Stand-in for media3's HorizontalTextInVerticalContextSpan: a span with no data.
package cues;

public final class HorizontalTextInVerticalContextSpan {
}
