// Stand-in for media3's SubtitleParser.OutputOptions (R8 copy): handed to the parser.
package h2;

public class k {
}
