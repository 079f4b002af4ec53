/*
 * Checks the read-only list, entry-set and entry types in app.bridge by how they behave.
 * ArrayBuilder hands out ImmutableObjectList snapshots, and the lists and iterators here reject
 * each mutator tried. A one-entry BackingMap exposes its entry and its key as sets. Each test
 * builds its own fixtures, and copy is the only helper the tests share.
 */
package app.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;
import org.junit.Test;

public class ImmutableCollectionsTest {
  @Test
  public void builderBuildsReadOnlyListAndCopiesOnLaterAdd() {
    ArrayBuilder builder = new ArrayBuilder();
    // An empty builder is expected to return the shared EMPTY instance rather than a new list, so
    // assertSame compares by identity.
    assertSame(ImmutableObjectList.EMPTY, builder.build());
    for (String s : new String[] {"a", "b", "c", "d", "e"}) {
      builder.add(s);
    }
    ImmutableObjectList list = builder.build();
    // The equality check below expects the list built earlier to keep its five elements after this
    // add, so later adds must not reach a list already returned.
    builder.add("f");
    assertEquals(Arrays.asList("a", "b", "c", "d", "e"), list);
    assertTrue(list.contains("c"));
    // copy puts "x" in slot 0, so the five elements fill slots 1 to 5 and the six-slot array reads
    // x, a, b, c, d, e.
    assertEquals(List.of("x", "a", "b", "c", "d", "e"), copy(list));
    assertThrows(NullPointerException.class, () -> builder.add(null));
    assertThrows(UnsupportedOperationException.class, () -> list.add("g"));
    assertThrows(UnsupportedOperationException.class, () -> list.set(0, "g"));
    assertThrows(UnsupportedOperationException.class, () -> list.remove(0));
    Iterator it = list.iterator();
    it.next();
    assertThrows(UnsupportedOperationException.class, it::remove);
    assertThrows(IndexOutOfBoundsException.class, () -> list.get(5));
    // A backing slot that holds null is expected to make get throw NullPointerException instead of
    // returning null.
    assertThrows(NullPointerException.class, () -> new ImmutableObjectList(1, new Object[1]).get(0));
  }

  /**
   * Copies the list into a fresh array after a leading "x" and asserts that copyIntoArray returns
   * offset plus size, here 1 + 5 = 6, the index just past the last slot written.
   */
  private static List copy(BaseObjectList list) {
    Object[] target = new Object[list.size() + 1];
    target[0] = "x";
    assertEquals(target.length, list.copyIntoArray(1, target));
    return Arrays.asList(target);
  }

  @Test
  public void listIteratorWalksBothWaysWithinFixedBounds() {
    // Size 2 limits the list to "a" and "b"; the third array element lies outside it and the
    // iterator must never reach it.
    ImmutableObjectList list = new ImmutableObjectList(2, new Object[] {"a", "b", "ignored"});
    // Index 2 equals size, which is allowed and puts the cursor after the last element, so hasNext
    // is false and previous returns "b".
    ListIterator it = list.listIterator(2);
    assertFalse(it.hasNext());
    assertEquals("b", it.previous());
    // previous then next returns the same element and leaves the cursor at 2, giving nextIndex 2
    // and previousIndex 1.
    assertEquals("b", it.next());
    assertEquals(2, it.nextIndex());
    assertEquals(1, it.previousIndex());
    assertThrows(NoSuchElementException.class, it::next);
    assertThrows(UnsupportedOperationException.class, () -> it.set("c"));
    assertThrows(UnsupportedOperationException.class, () -> it.add("c"));
    // Index 3 exceeds size 2, and the message is compared word for word, so rewording the bounds
    // check breaks this test.
    IndexOutOfBoundsException e = assertThrows(IndexOutOfBoundsException.class, () -> list.listIterator(3));
    assertEquals("index (3) must not be greater than size (2)", e.getMessage());
    assertThrows(IndexOutOfBoundsException.class, () -> list.listIterator(-1));
  }

  @Test
  public void oneEntryMapViewsGiveEntryKeyAndContainment() {
    BackingMap map = new BackingMap("k", "v");
    // The cast expects entrySet to return an ImmutableEntrySet, not just any Set.
    ImmutableEntrySet entries = (ImmutableEntrySet) map.entrySet();
    assertEquals(1, entries.size());
    assertTrue(entries.contains(new AbstractMap.SimpleEntry<>("k", "v")));
    assertFalse(entries.contains(new AbstractMap.SimpleEntry<>("k", "w")));
    // An object that is not an entry, such as the bare key, must give false rather than throw.
    assertFalse(entries.contains("k"));
    assertEquals(List.of(Map.entry("k", "v")), new ArrayList<>(entries));
    Object[] target = new Object[1];
    assertEquals(1, entries.copyIntoArray(0, target));
    assertEquals(Map.entry("k", "v"), target[0]);
    // After iteration and copyIntoArray, the set is expected to hold an ImmutableEntryList in
    // cachedList.
    assertTrue(entries.cachedList instanceof ImmutableEntryList);
    assertThrows(IndexOutOfBoundsException.class, () -> new ImmutableEntryList(entries).get(1));
    assertThrows(UnsupportedOperationException.class, () -> entries.remove(Map.entry("k", "v")));

    // This set wraps a one-element key list, so containment is tested against keys, not entries.
    SingletonEntrySet keys = new SingletonEntrySet(map, new ImmutableObjectList(1, new Object[] {"k"}));
    assertTrue(keys.contains("k"));
    assertFalse(keys.contains("v"));
    assertEquals(List.of("k"), new ArrayList<>(keys));
    assertArrayEquals(new Object[] {"k"}, keys.toArray());
  }

  @Test
  public void simpleEntryIsAnEqualReadOnlyMapEntry() {
    SimpleEntry entry = new SimpleEntry("k", 1);
    assertEquals(Map.entry("k", 1), entry);
    // Equality is checked in both directions and the hash must match Map.entry's, so either kind
    // of entry works as a key in the same set or map.
    assertEquals(entry, Map.entry("k", 1));
    assertEquals(Map.entry("k", 1).hashCode(), entry.hashCode());
    assertEquals("k=1", entry.toString());
    assertThrows(UnsupportedOperationException.class, () -> entry.setValue(2));
  }
}
