/*
 * Pins down small static helpers by their exact results and error messages: ceiling division and
 * exact log2 in IntMath, significand extraction in DoubleUtils, lenient placeholder filling in
 * MessageFormatter, content comparison in DeepEquals, version parsing, and flag-to-text
 * formatting. Each test calls the helpers directly with literal inputs, so the tests share no
 * state.
 */
package app.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class MathAndFormatTest {
  @Test
  public void intMathDividesToCeilingAndTakesExactLog2() {
    // 7 / 2 is 3.5 and rounds up to 4, while -7 / 2 is -3.5 and rounds toward positive infinity to
    // -3.
    assertEquals(4, IntMath.divide(7, 2));
    assertEquals(-3, IntMath.divide(-7, 2));
    assertEquals(2, IntMath.divide(6, 3));
    // MIN_VALUE / -1 overflows int and is expected to wrap back to MIN_VALUE rather than throw.
    assertEquals(Integer.MIN_VALUE, IntMath.divide(Integer.MIN_VALUE, -1));
    assertEquals("/ by zero", assertThrows(ArithmeticException.class, () -> IntMath.divide(1, 0)).getMessage());
    assertEquals(3, IntMath.log2(8));
    // 8 is 2^3 and gives 3, but 6 is not a power of two, so an exact log2 is expected to throw.
    assertThrows(ArithmeticException.class, () -> IntMath.log2(6));
    assertEquals("x (0) must be > 0",
        assertThrows(IllegalArgumentException.class, () -> IntMath.log2(0)).getMessage());
  }

  @Test
  public void doubleUtilsGivesSignificandOfFiniteValues() {
    // The test expects isNormal to accept Double.MIN_VALUE and reject infinity.
    assertTrue(DoubleUtils.isNormal(Double.MIN_VALUE));
    assertFalse(DoubleUtils.isNormal(Double.POSITIVE_INFINITY));
    // 1.0 has a zero stored fraction, so its significand is the implicit leading bit alone, 1L <<
    // 52; MIN_VALUE has fraction 1 and is expected to give 2.
    assertEquals(1L << 52, DoubleUtils.getMantissa(1.0));
    assertEquals(2L, DoubleUtils.getMantissa(Double.MIN_VALUE));
    assertEquals("not a normal value", assertThrows(IllegalArgumentException.class,
        () -> DoubleUtils.getMantissa(Double.NaN)).getMessage());
  }

  @Test
  public void messageFormatterFillsPlaceholdersLeniently() {
    Object[] args = {1, null, "c"};
    // Each argument appears as its string form, and the next assertion expects the args array
    // itself to be overwritten with those strings, so a caller reusing the array no longer holds
    // the original objects.
    assertEquals("1 + null [c]", MessageFormatter.format("%s + %s", args));
    assertArrayEquals(new Object[] {"1", "null", "c"}, args);
    // A placeholder without an argument stays as a literal "%s" instead of causing a failure.
    assertEquals("a and %s", MessageFormatter.format("%s and %s", "a"));
    Object bad = new Object() {
      @Override
      public String toString() {
        throw new IllegalStateException();
      }
    };
    String text = MessageFormatter.format("v=%s", bad);
    // A toString that throws is replaced by a marker holding the class name, an @, a hex identity
    // hash and the exception class, so formatting this argument does not throw.
    assertTrue(text, text.matches("v=<.+@[0-9a-f]+ threw java\\.lang\\.IllegalStateException>"));
  }

  @Test
  public void deepEqualsComparesArraysListsAndMapsByContent() {
    assertTrue(DeepEquals.deepEquals(new byte[] {1, 2}, new byte[] {1, 2}));
    // Arrays of different primitive types are expected to be unequal even when they hold the same
    // number.
    assertFalse(DeepEquals.deepEquals(new int[] {1}, new long[] {1}));
    // A NaN nested in a list inside an array must equal NaN, which == on doubles would not give.
    assertTrue(DeepEquals.deepEquals(new Object[] {new int[] {3}, List.of(new double[] {Double.NaN})},
        new Object[] {new int[] {3}, List.of(new double[] {Double.NaN})}));
    assertFalse(DeepEquals.deepEquals(new Object[] {1}, new Object[] {1, 2}));
    assertTrue(DeepEquals.deepEquals(List.of(Map.of("k", new long[] {5})), List.of(Map.of("k", new long[] {5}))));
    assertFalse(DeepEquals.deepEquals(List.of(1, 2), List.of(1, 3)));
    // Both maps hold null values, so only the differing keys can make them unequal.
    assertFalse(DeepEquals.deepEquals(Collections.singletonMap("a", null), Collections.singletonMap("b", null)));
    assertTrue(DeepEquals.deepEquals(Collections.emptyList(), Arrays.asList()));
    assertTrue(DeepEquals.deepEquals(null, null));
    assertFalse(DeepEquals.deepEquals("a", null));
  }

  @Test
  public void versionParserReadsMajorMinorPatchAndDescription() {
    version.VersionInfo v = VersionParser.parseVersion("1.2.3-rc1");
    // The text after the dash becomes the description; with no dash it is an empty string, not
    // null.
    assertEquals(Arrays.asList(1, 2, 3, "rc1"), Arrays.asList(v.major, v.minor, v.patch, v.description));
    assertEquals("", VersionParser.parseVersion("10.0.7").description);
    // Fewer than three numeric parts, blank input and null all give null, while a part too large
    // for int throws NumberFormatException instead.
    assertNull(VersionParser.parseVersion("1.2"));
    assertNull(VersionParser.parseVersion(" "));
    assertNull(VersionParser.parseVersion(null));
    assertThrows(NumberFormatException.class, () -> VersionParser.parseVersion("99999999999.0.0"));
  }

  @Test
  public void flagAndValueTextsAreBuilt() {
    // 5 has bits 1 and 4 set, giving two names joined with |; 0 sets no bit and gives an empty
    // string.
    assertEquals("IMAGE_CAPTURE|PREVIEW", CaptureFlagFormatter.toFlagString(5));
    assertEquals("VIDEO_CAPTURE", CaptureFlagFormatter.toFlagString(2));
    assertEquals("", CaptureFlagFormatter.toFlagString(0));
    // 7 sets all three low bits, each adding one media_type clause joined by OR; 0 leaves the
    // parentheses with just two spaces between them.
    assertEquals("( media_type = 1 OR media_type = 2 OR media_type = 3 )", FlagsFormatter.flagsToString(7));
    assertEquals("(  )", FlagsFormatter.flagsToString(0));
    // Both results fit a test that every bit of the flag is set: 5 & 0 is 0, which equals 0, but 5
    // & 6 is 4, not 6.
    assertTrue(FlagsFormatter.hasFlag(5, 0));
    assertFalse(FlagsFormatter.hasFlag(5, 6));
    assertEquals("Size value: 5", MessageValueWrapper.describeValue(5, "Size"));
    assertThrows(NullPointerException.class, () -> MessageValueWrapper.describeValue(null, "Size"));
  }
}
