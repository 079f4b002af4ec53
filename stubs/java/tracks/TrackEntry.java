// Stand-in for a media3 track entry (hand-named): a value passed through unchanged.
package tracks;

public class TrackEntry {
}
