/*
 * Tests SimpleList as a java.util.List, with positions counted from zero and out-of-range
 * positions throwing IndexOutOfBoundsException. Most checks compare against List.of, and that
 * equality holds only if SimpleList is a List that iterates its elements in order.
 */
package co.edu.obdevik;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class SimpleListTest {
    /**
     * Arrays.asList accepts null elements, which List.of rejects, so searchSkipsNullElements can
     * build a list holding null.
     */
    private static SimpleList<String> list(String... elements) {
        var list = new SimpleList<String>();
        list.addAll(Arrays.asList(elements));
        return list;
    }

    @Test
    void appendsAndReadsBack() {
        var list = list("a", "b", "c");
        assertEquals("b", list.get(1));
        assertEquals(3, list.size());
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(3));
        list.clear();
        assertTrue(list.isEmpty());
    }

    @Test
    void insertsAtPositionsCountedFromZero() {
        var list = list("a", "b", "c");
        list.add(0, "x");
        assertEquals(List.of("x", "a", "b", "c"), list);
        // After the insert the size is 4, so index 5 is out of range; an index equal to the size
        // would be allowed.
        assertThrows(IndexOutOfBoundsException.class, () -> list.add(5, "y"));
        var many = list("a", "b");
        many.addAll(1, List.of("x", "y"));
        assertEquals(List.of("a", "x", "y", "b"), many);
    }

    @Test
    void insertAtTheEndKeepsLaterAppends() {
        var list = list("a", "b", "c");
        // Index 3 equals the size, so this insert appends, and the following append must link
        // after x rather than c. The empty list checks the same case when its first node comes
        // from add(0).
        list.add(3, "x");
        list.add("y");
        assertEquals(List.of("a", "b", "c", "x", "y"), list);
        var empty = new SimpleList<String>();
        empty.add(0, "x");
        empty.add("y");
        assertEquals(List.of("x", "y"), empty);
    }

    @Test
    void setReplacesAndReturnsTheOldElement() {
        var list = list("a", "b", "c");
        assertEquals("b", list.set(1, "X"));
        assertEquals(List.of("a", "X", "c"), list);
        assertThrows(IndexOutOfBoundsException.class, () -> list.set(3, "Y"));
        assertEquals(List.of("a", "X", "c"), list);
    }

    @Test
    void searchSkipsNullElements() {
        var list = list(null, "a", "a");
        assertTrue(list.contains("a"));
        assertFalse(list.contains("z"));
        // The null at index 0 must be passed over without a NullPointerException; the first a is
        // at 1 and the last at 2.
        assertEquals(1, list.indexOf("a"));
        assertEquals(2, list.lastIndexOf("a"));
        assertTrue(list.containsAll(List.of("a")));
        assertFalse(list.containsAll(List.of("a", "z")));
    }

    @Test
    void removesByPositionAndReturnsTheElement() {
        var list = list("a", "b", "c");
        assertEquals("b", list.remove(1));
        assertEquals(List.of("a", "c"), list);
        assertThrows(IndexOutOfBoundsException.class, () -> list.remove(2));
    }

    @Test
    void removesByValue() {
        var list = list("a", "b", "c");
        assertTrue(list.remove("c"));
        assertFalse(list.remove("z"));
        // The last node went, so an append must link after b.
        list.add("d");
        assertEquals(List.of("a", "b", "d"), list);
        // removeAll returns true when at least one element goes, even though z is absent, which
        // leaves b, d.
        assertTrue(list.removeAll(List.of("a", "z")));
        assertFalse(list.removeAll(List.of("z")));
        assertFalse(new SimpleList<String>().remove("a"));
        assertFalse(list(null, "a").remove("z"));
        var twice = list("a", "b", "a");
        assertTrue(twice.removeAll(List.of("a")));
        assertEquals(List.of("b"), twice);
        assertTrue(list.retainAll(List.of("d")));
        assertEquals(List.of("d"), list);
    }

    @Test
    void iteratesInOrder() {
        var seen = new ArrayList<String>();
        for (var element : list("a", "b", "c")) {
            seen.add(element);
        }
        assertEquals(List.of("a", "b", "c"), seen);
    }

    @Test
    void listIteratorWalksBackFromTheEnd() {
        var list = list("a", "b", "c");
        var iterator = list.listIterator(3);
        assertEquals("c", iterator.previous());
        assertEquals("b", iterator.previous());
        // remove drops b, the element that previous last returned, so the cursor sits between a
        // and c and the next previous yields a.
        iterator.remove();
        assertEquals(List.of("a", "c"), list);
        assertEquals("a", iterator.previous());
        assertFalse(iterator.hasPrevious());
    }

    @Test
    void listIteratorEditsAroundTheCursor() {
        var removed = list("a", "b", "c");
        var iterator = removed.listIterator();
        assertEquals(0, iterator.nextIndex());
        iterator.next();
        iterator.remove();
        assertEquals(List.of("b", "c"), removed);
        // After a is removed the cursor must stand before b, now at index 0.
        assertEquals("b", iterator.next());

        var replaced = list("a", "b", "c");
        iterator = replaced.listIterator();
        iterator.next();
        iterator.set("X");
        assertEquals(List.of("X", "b", "c"), replaced);

        var inserted = list("a", "b", "c");
        iterator = inserted.listIterator(0);
        iterator.next();
        iterator.add("X");
        assertEquals(List.of("a", "X", "b", "c"), inserted);
        // add inserts X before the element that next would return, which places it after a, and
        // the cursor stays past X.
        assertEquals("b", iterator.next());
    }

    @Test
    void copiesOut() {
        var list = list("a", "b", "c");
        assertArrayEquals(new Object[] {"a", "b", "c"}, list.toArray());
        // A zero-length array is too small, so toArray must allocate a new String array of length
        // 3.
        String[] copy = list.toArray(new String[0]);
        assertArrayEquals(new String[] {"a", "b", "c"}, copy);
        var roomy = new String[3];
        // An array with room for every element is filled in place and returned itself, which the
        // reference comparison checks.
        assertTrue(roomy == list.toArray(roomy));
        assertArrayEquals(new String[] {"a", "b", "c"}, roomy);
        assertEquals(List.of("b", "c"), list.subList(1, 3));
    }

    @Test
    void exposesTheNodeChain() {
        var list = list("a", "b", "c");
        assertEquals("a", list.getHeader().getInfo());
        var node = new Node<String>();
        node.setInfo("z");
        node.setNext(list.getHeader().getNext());
        // The new header links to the old second node, so a drops out, and the list reads its
        // elements from the chain that starts at the header.
        list.setHeader(node);
        assertEquals(List.of("z", "b", "c"), list);
    }
}
