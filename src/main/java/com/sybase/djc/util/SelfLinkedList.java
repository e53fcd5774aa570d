package com.sybase.djc.util;

/**
 * @comment=A doubly linked list
 */

public class SelfLinkedList {
    //@field=_first@comment=first entry
    private Entry _first;

    //@field=_last@comment=last entry
    private Entry _last;

    //@method=addAfter
    // Insert entry after another entry in the list
    public void addAfter(Entry prev,Entry newEntry) {
        // The prev entry must already be in this list; if it is the tail, insertion goes through
        // addLast so that _last is updated.
        Entry next = prev.getNext();
        if (next == null) {
            addLast(newEntry);
        } else {
            prev.setNext(newEntry);
            newEntry.setPrevious(prev);
            newEntry.setNext(next);
            next.setPrevious(newEntry);
        }
    }

    //@method=addBefore
    // Insert entry before another entry in the list
    public void addBefore(Entry next,Entry newEntry) {
        // When next is the head, insertion goes through addFirst so that _first is updated.
        Entry prev = next.getPrevious();
        if (prev == null) {
            addFirst(newEntry);
        } else {
            prev.setNext(newEntry);
            newEntry.setPrevious(prev);
            newEntry.setNext(next);
            next.setPrevious(newEntry);
        }
    }

    //@method=addFirst
    // Add as first entry
    public void addFirst(Entry newEntry) {
        Entry first = _first;
        Entry last = _last;
        // Any old links on newEntry are overwritten, so an entry must not still be linked into a
        // list when it is added.
        newEntry.setPrevious(null);
        newEntry.setNext(first);
        if (first != null) {
            first.setPrevious(newEntry);
        }
        _first = newEntry;
        // An empty list has both ends null, so the first entry added becomes the head and the tail
        // at once.
        if (last == null) {
            _last = newEntry;
        }
    }

    //@method=addLast
    // Add as last entry
    public void addLast(Entry newEntry) {
        Entry first = _first;
        Entry last = _last;
        newEntry.setPrevious(last);
        newEntry.setNext(null);
        if (last != null) {
            last.setNext(newEntry);
        }
        _last = newEntry;
        // As in addFirst, adding to an empty list sets both ends.
        if (first == null) {
            _first = newEntry;
        }
    }

    //@method=getFirst
    // Get first entry
    public Entry getFirst() { return _first; }

    //@method=getLast
    // Get last entry
    public Entry getLast() { return _last; }

    //@method=removeFirst
    // Remove first entry
    public Entry removeFirst() {
        Entry firstEntry = _first;
        if (firstEntry != null) {
            Entry nextEntry = firstEntry.getNext();
            // The removed entry's forward link is cleared; its previous link is already null
            // because it was the head.
            firstEntry.setNext(null);
            if (nextEntry == null) {
                _first = null;
                _last = null;
            } else {
                nextEntry.setPrevious(null);
                _first = nextEntry;
            }
        }
        return firstEntry;
    }

    //@method=removeLast
    // Remove last entry
    public Entry removeLast() {
        Entry lastEntry = _last;
        if (lastEntry != null) {
            Entry prevEntry = lastEntry.getPrevious();
            lastEntry.setPrevious(null);
            if (prevEntry == null) {
                _first = null;
                _last = null;
            } else {
                prevEntry.setNext(null);
                _last = prevEntry;
            }
        }
        return lastEntry;
    }

    //@method=remove
    // Remove an entry
    public void remove(Entry entry) {
        // Head and tail are delegated so the list ends stay correct; for a middle entry both
        // neighbours are non-null. The entry must be in this list.
        if (entry == _first) {
            removeFirst();
        } else if (entry == _last) {
            removeLast();
        } else {
            Entry prev = entry.getPrevious();
            Entry next = entry.getNext();
            prev.setNext(next);
            next.setPrevious(prev);
            entry.setNext(null);
            entry.setPrevious(null);
        }
    }

    //@method=debugSize1@type=int
    // Return debugging information
    public int debugSize1() {
        int count = 0;
        // Counting forward and backward separately lets a caller compare the two results; on a
        // consistent list they are equal.
        for (Entry e = _first;e != null;e = e.getNext()) {
            count++;
        }
        return count;
    }

    //@method=debugSize2@type=int
    // Return debugging information
    public int debugSize2() {
        int count = 0;
        for (Entry e = _last;e != null;e = e.getPrevious()) {
            count++;
        }
        return count;
    }

    /**
     * @interface
     * @comment=Entry stored in SelfLinkedList
     */
    public interface Entry {
        //@method=getPrevious@type=Entry
        // Get previous list entry
        Entry getPrevious();

        //@method=getNext@type=Entry
        // Get next list entry
        Entry getNext();

        //@method=setPrevious
        // Set previous list entry
        void setPrevious(Entry previous);

        //@method=setNext
        // Set next list entry
        void setNext(Entry next);
    }
}
