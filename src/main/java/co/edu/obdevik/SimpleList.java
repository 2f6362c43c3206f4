/*
 * A singly linked list implementing java.util.List, whose elements sit in Node objects chained
 * from header to footer. Appends link a node after footer, while every index-based operation walks
 * from header, counting steps. Many bulk and positional methods are built from add, get, remove
 * and indexOf rather than relinking nodes themselves. The plain iterator reads an array snapshot
 * taken when it is created, whereas the list iterators call the live list's index methods. A walk
 * that runs off the chain hits a NullPointerException, which is rethrown as
 * IndexOutOfBoundsException.
 */
package co.edu.obdevik;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

public class SimpleList<T> implements List<T> {
    /**
     * header is the first node and footer the last; both are null when the list is empty, and
     * add(T) relies on footer being the tail whenever header is set.
     */
    Node<T> header = null;
    Node<T> footer = null;

    @Override
    public boolean add(T info) {
        // The new node becomes both ends of an empty list; otherwise it is linked after footer and
        // footer moves onto it.
        Node<T> tmp = new Node<>();
        tmp.setInfo(info);
        if (header == null) {
            header = tmp;
            footer = tmp;
        } else {
            footer.setNext(tmp);
            footer = footer.getNext();
        }
        return true;
    }

    // Positions here start at 0: index 0 inserts before the header.
    @Override
    public void add(int index, T e) {
        // Index size() appends through add(T), which moves footer onto the new last node.
        if (index == size()) {
            add(e);
            return;
        }
        Node<T> tmp = new Node<>();
        tmp.setInfo(e);
        var last = header;

        try {
            if (index == 0) {
                tmp.setNext(header);
                header = tmp;
                return;
            }
            // For index 2 the loop advances once, so the new node goes after the second node and
            // becomes the third.
            for (var i = 1; i < index; i++) {
                last = last.getNext();
            }
            // aux keeps the rest of the chain so the new node can be linked in front of it;
            // because index is below size here, footer stays the tail.
            var aux = last.getNext();
            last.setNext(tmp);
            tmp.setNext(aux);
        } catch (NullPointerException ex) {
            throw new IndexOutOfBoundsException("Index " + index + " out of bounds lenght");
        }
    }

    @Override
    public boolean addAll(Collection<? extends T> elements) {
        // add(T) always returns true, so the result is true for a non-empty collection and false
        // for an empty one.
        var isAdded = false;
        for (T object : elements) {
            isAdded = add(object);
        }
        return isAdded;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> elements) {
        boolean isAdded = false;
        // Each element goes one position further on, keeping the collection's order: inserting x,
        // y at 1 into a, b gives a, x, y, b.
        for (var object : elements) {
            add(index, object);
            index++;
            isAdded = true;
        }
        return isAdded;
    }

    @Override
    public void clear() {
        header = null;
        footer = null;
    }

    @Override
    public boolean contains(Object o) {
        // The scan is indexOf's, which skips nodes holding null.
        return indexOf(o) != -1;
    }

    @Override
    public boolean containsAll(Collection<?> elements) {
        // An empty collection yields true; after a miss the loop still checks the remaining
        // elements.
        boolean isContainsAll = true;
        for (var object : elements) {
            if (!contains(object)) {
                isContainsAll = false;
            }
        }
        return isContainsAll;
    }

    /**
     * Positions here start at 0, as in add(int, T). An index past the end ends in
     * IndexOutOfBoundsException.
     */
    @Override
    public T get(int index) {
        var last = header;
        try {
            // The loop stops once i equals index, so index equal to size leaves last null and
            // getInfo throws.
            for (var i = 0; i != index; i++) {
                last = last.getNext();
            }
            return last.getInfo();
        } catch (NullPointerException ex) {
            throw new IndexOutOfBoundsException("Index " + index + " out of bounds lenght");
        }
    }

    @Override
    public int indexOf(Object o) {
        var i = 0;
        // Returns the first matching position; a node holding null is never matched.
        for (var tmp = header; tmp != null; tmp = tmp.getNext()) {
            if (tmp.getInfo() != null && tmp.getInfo().equals(o)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    @Override
    public boolean isEmpty() {
        if (header != null) {
            return false;
        }
        return true;
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            // The snapshot is taken once, so changes to the list after the iterator is made are
            // not seen by it.
            Object[] array = toArray();
            int position = 0;

            @Override
            public boolean hasNext() {
                if (position < array.length) {
                    return true;
                }
                return false;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T next() {
                return (T) array[position++];
            }
        };
    }

    @Override
    public int lastIndexOf(Object o) {
        var position = -1;
        var i = 0;
        // Unlike indexOf, the scan does not stop at a match and keeps the latest one.
        for (var tmp = header; tmp != null; tmp = tmp.getNext()) {
            if (tmp.getInfo() != null && tmp.getInfo().equals(o)) {
                position = i;
            }
            i++;
        }
        return position;
    }

    @Override
    public ListIterator<T> listIterator() {
        return new ListIterator<T>() {
            List<T> list = SimpleList.this;
            // position is the index of the element the next call to next returns; every step calls
            // get on the list, so each walks from header.
            int position = 0;
            // Index of the element last returned by next or previous, which remove and set act on.
            int lastReturned = -1;

            @Override
            public boolean hasNext() {
                if (position < list.size()) {
                    return true;
                }
                return false;
            }

            @Override
            public T next() {
                lastReturned = position;
                return list.get(position++);
            }

            @Override
            public boolean hasPrevious() {
                if (position - 1 >= 0) {
                    return true;
                }
                return false;
            }

            @Override
            public T previous() {
                lastReturned = --position;
                return list.get(position);
            }

            @Override
            public int nextIndex() {
                return position;
            }

            @Override
            public int previousIndex() {
                return position - 1;
            }

            @Override
            public void remove() {
                list.remove(lastReturned);
                // After next the removed element stood before the cursor, which steps back.
                if (lastReturned < position) {
                    position--;
                }
            }

            @Override
            public void set(T e) {
                list.set(lastReturned, e);
            }

            @Override
            public void add(T e) {
                // The element goes in before the cursor, so the following next is unchanged.
                list.add(position++, e);
            }
        };
    }

    @Override
    public ListIterator<T> listIterator(int index) {
        // index equal to size is allowed and puts the cursor after the last element.
        if (size() < index) {
            throw new IndexOutOfBoundsException("Index " + index + " out of bounds lenght");
        }
        return new ListIterator<T>() {
            List<T> list = SimpleList.this;
            int position = index;
            // Index of the element last returned by next or previous, which remove and set act on.
            int lastReturned = -1;

            @Override
            public boolean hasNext() {
                if (position < list.size()) {
                    return true;
                }
                return false;
            }

            @Override
            public T next() {
                lastReturned = position;
                return list.get(position++);
            }

            @Override
            public boolean hasPrevious() {
                if (position - 1 >= 0) {
                    return true;
                }
                return false;
            }

            @Override
            public T previous() {
                lastReturned = --position;
                return list.get(position);
            }

            @Override
            public int nextIndex() {
                return position;
            }

            @Override
            public int previousIndex() {
                return position - 1;
            }

            @Override
            public void remove() {
                list.remove(lastReturned);
                // After next the removed element stood before the cursor, which steps back.
                if (lastReturned < position) {
                    position--;
                }
            }

            @Override
            public void set(T e) {
                list.set(lastReturned, e);
            }

            @Override
            public void add(T e) {
                // The element goes in before the cursor, so the following next is unchanged.
                list.add(position++, e);
            }
        };
    }

    @Override
    public boolean remove(Object o) {
        if (header == null) {
            return false;
        }
        // Objects.equals also matches null, so this removes a null element, which indexOf and
        // contains never find.
        if (!Objects.equals(header.getInfo(), o)) {
            var tmp = header;
            // Each step compares tmp's successor so that tmp is at hand as the predecessor to
            // relink; when that successor is footer, footer moves back to tmp.
            while (tmp != footer) {
                if (Objects.equals(tmp.getNext().getInfo(), o)) {
                    if (tmp.getNext() == footer) {
                        footer = tmp;
                    }
                    tmp.setNext(tmp.getNext().getNext());
                    return true;
                }
                tmp = tmp.getNext();
            }
            return false;
        }
        // The first node matched and only its link is dropped.
        header = header.getNext();
        return true;
    }

    /**
     * Positions here start at 0. An index past the end ends in IndexOutOfBoundsException from get.
     */
    @Override
    public T remove(int index) {
        // get validates the index and captures the element before anything is unlinked.
        var info = get(index);
        if (index == 0) {
            header = header.getNext();
        } else {
            removeNode(index);
        }
        return info;
    }

    private void removeNode(int index) {
        var aux = header;
        // aux stops at the node before index: for index 2 the loop runs once, aux is the second
        // node, and the third is unlinked.
        for (var i = 0; i != index - 1; i++) {
            aux = aux.getNext();
        }
        aux = skipNode(aux);
        // footer is found again by walking from header, since the unlinked node may have been the
        // tail.
        footer = header;
        while (footer.getNext() != null) {
            footer = footer.getNext();
        }
    }

    private Node<T> skipNode(Node<T> last) {
        // Unlinks the node after last by pointing last at that node's successor, then returns
        // last.
        var nodeToConnect = last;
        last = last.getNext();
        nodeToConnect.setNext(last.getNext());
        return nodeToConnect;
    }

    @Override
    public boolean removeAll(Collection<?> elements) {
        boolean isRemoved = false;
        for (var object : elements) {
            // Each element goes as often as it occurs; the flag is true once any was removed.
            while (remove(object)) {
                isRemoved = true;
            }
        }
        return isRemoved;
    }

    @Override
    public boolean retainAll(Collection<?> elements) {
        boolean isRemoved = false;
        // The for-each uses iterator(), which reads a snapshot, so removing inside the loop does
        // not disturb the iteration; remove(Object) drops the first equal node, and a value that
        // occurs twice is met twice.
        for (var object : this) {
            if (!elements.contains(object)) {
                isRemoved = remove(object);
                System.err.println(object);
            }
        }
        return isRemoved;
    }

    @Override
    public T set(int index, T e) {
        // The old element is taken out first, so an index past the end throws before the list
        // changes.
        var info = remove(index);
        add(index, e);
        return info;
    }

    @Override
    public int size() {
        var counter = 0;
        // The count is recomputed by walking every node on each call.
        for (var tmp = header; tmp != null; tmp = tmp.getNext()) {
            counter++;
        }
        return counter;
    }

    @Override
    public List<T> subList(int fromIndex, int toIndex) {
        // The result is a new list holding the elements, so later changes to either list do not
        // reach the other.
        List<T> list = new SimpleList<>();
        for (int i = fromIndex; i < toIndex; i++) {
            list.add(get(i));
        }
        return list;
    }

    @Override
    public Object[] toArray() {
        var array = new Object[size()];

        // size() is called on each pass and get(i) walks from header, so the copy costs a walk per
        // element.
        for (var i = 0; i < size(); i++) {
            array[i] = get(i);
        }
        return array;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T[] toArray(T[] a) {
        var elements = toArray();
        // Elements that do not fit in a go into a new array of a's type and the list's size.
        if (a.length < elements.length) {
            return (T[]) Arrays.copyOf(elements, elements.length, a.getClass());
        }
        // When a is longer than the list, slots past the copied elements keep their previous
        // contents.
        System.arraycopy(elements, 0, a, 0, elements.length);
        return a;
    }

    /**
     * Returns the live first node, so changes made through it alter this list.
     */
    public Node<T> getHeader() {
        return header;
    }

    public void setHeader(Node<T> header) {
        this.header = header;
    }
}
