// Stand-in for media3's DASH Iso8601Parser (R8 copy): the parser of an http-iso UTC timing response.
package p1;

public class f_2 {
}
