/*
 * Immutable singly linked list of strings: each node holds one string and the rest of the list.
 * Every list ends in the shared EMPTY node, which all loops test by identity. Operations never
 * change a node; they build new ones, often by prepending into a reversed list and reversing again
 * to restore order. Tails are shared, so drop, dropUntil and append return lists that reuse
 * existing nodes. The factories turn arrays, collections and tokenizer output into lists that keep
 * source order.
 */
package com.sybase.djc.util;

import com.sybase.djc.SystemException;

import java.io.StreamTokenizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class StringList {

    /**
     * Traversals stop only on this exact instance, so every chain of next links must end here.
     */
    public static final StringList EMPTY = new EmptyStringList();

    private String first;

    private StringList next;

    /**
     * next must be EMPTY or a list ending in it; a null next makes the traversing methods fail.
     */
    public StringList(String first, StringList next) {
        this.first = first;
        this.next = next;
    }

    public static StringList fromArray(String[] a) {
        StringList x = EMPTY;
        int n = a.length;
        // Walking backwards keeps the order, e.g. {"a","b"} first builds ["b"], then prepends "a"
        // to give ["a","b"].
        for (int i = n - 1; i >= 0; i--) {
            String s = a[i];
            x = new StringList(s, x);
        }
        return x;
    }

    public static StringList fromArray(Object[] a) {
        StringList x = EMPTY;
        int n = a.length;
        for (int i = n - 1; i >= 0; i--) {
            // Each element is turned into text with toString, so a null element throws a
            // NullPointerException.
            String s = a[i].toString();
            x = new StringList(s, x);
        }
        return x;
    }

    public static StringList fromCollection(Collection c) {
        StringList x = EMPTY;
        Iterator i = c.iterator();

        while (i.hasNext()) {
            String s = i.next().toString();
            x = new StringList(s, x);
        }
        // Prepending while iterating leaves the items in reverse order, and this reverse puts them
        // back in iteration order.
        return x.reverse();
    }

    public static StringList fromTokens(StreamTokenizer st) {
        try {
            StringList x = EMPTY;
            while (st.nextToken() != StreamTokenizer.TT_EOF) {
                int c = st.ttype;
                String s;
                if (c == StreamTokenizer.TT_WORD) {
                    s = st.sval;
                } else {
                    // Ordinary characters become one-character strings, e.g. '(' becomes "(".
                    char[] chars = new char[] { (char) c };
                    s = new String(chars);
                }
                x = new StringList(s, x);
            }
            return x.reverse();
        } catch (Exception ex) {
            // Checked tokenizer exceptions are wrapped, so callers need not declare IOException.
            throw new SystemException(ex);
        }
    }

    public boolean isEmpty() {
        return false;
    }

    public String first() {
        return first;
    }

    public StringList next() {
        return next;
    }

    public int length() {
        int n = 0;
        for (StringList x = this; x != EMPTY; x = x.next) {
            n++;
        }
        return n;
    }

    public StringList append(StringList y) {
        StringList z = y;
        // The receiver is reversed, then its items are prepended onto y, e.g.
        // ["a","b"].append(["c"]) goes [b,a] → [b,c] → [a,b,c]; y's nodes are reused, not copied.
        for (StringList x = this.reverse(); x != EMPTY; x = x.next) {
            z = new StringList(x.first, z);
        }
        return z;
    }

    public StringList reverse() {
        StringList y = EMPTY;
        for (StringList x = this; x != EMPTY; x = x.next) {
            y = new StringList(x.first, y);
        }
        return y;
    }

    public boolean startsWith(String x) {
        return first != null && first.equals(x);
    }

    public boolean startsWith(String x, String y) {
        // The check chains down the list, so startsWith("a","b") holds only when the first two
        // items are "a" then "b".
        return first != null && first.equals(x) && next.startsWith(y);
    }

    public boolean startsWith(String x, String y, String z) {
        return first != null && first.equals(x) && next.startsWith(y, z);
    }

    public StringList take(int n) {
        StringList y = EMPTY;
        StringList x = this;
        for (int i = n; i > 0; i--) {
            if (x == EMPTY) {
                // length() here counts the receiver, so the message reports how many items were
                // really available.
                throw new RuntimeException("StringList.take(" + n + "): list contains only " + length() + " items");
            }
            y = new StringList(x.first, y);
            x = x.next;
        }
        // y was built back to front by prepending, so it is reversed to match the receiver's
        // order.
        return y.reverse();
    }

    public StringList drop(int n) {
        StringList x = this;
        for (int i = n; i > 0; i--) {
            if (x == EMPTY) {
                throw new RuntimeException("StringList.drop(" + n + "): list contains only " + length() + " items");
            }
            x = x.next;
        }
        // The result is a tail of the receiver, shared rather than copied.
        return x;
    }

    public StringList dropUntil(String a) {
        StringList x = this;
        while (x != EMPTY && !x.startsWith(a)) {
            x = x.next;
        }
        return x;
    }

    public StringList dropUntil(String a, String b) {
        StringList x = this;
        while (true) {
            x = x.dropUntil(a);
            // Stops at an "a" whose successor is "b", e.g. [x,a,y,a,b] gives [a,b]; otherwise it
            // skips past that "a" and searches again.
            if (x == EMPTY || x.next.startsWith(b)) {
                break;
            }
            x = x.next;
        }
        return x;
    }

    public StringList dropUntil(String a, String b, String c) {
        StringList x = this;
        while (true) {
            x = x.dropUntil(a, b);
            // Same search extended to three items: it stops at the first "a","b","c" run, or at
            // EMPTY.
            if (x == EMPTY || x.next.next.startsWith(c)) {
                break;
            }
            x = x.next;
        }
        return x;
    }

    public int indexOf(String a) {
        StringList x = this;
        int i = 0;
        while (x != EMPTY) {
            if (x.startsWith(a)) {
                return i;
            }
            x = x.next;
            i++;
        }
        return -1;
    }

    public String[] toArray() {
        int n = length();
        int i = 0;
        String[] a = new String[n];
        for (StringList x = this; x != EMPTY; x = x.next) {
            a[i++] = x.first;
        }
        return a;
    }

    public ArrayList toArrayList() {
        ArrayList a = new ArrayList(length());
        for (StringList x = this; x != EMPTY; x = x.next) {
            a.add(x.first);
        }
        return a;
    }

    /**
     * @return A string representation of this object for debugging.
     */
    @Override
    public String toString() {
        StringBuffer s = new StringBuffer("[");
        for (StringList x = this; x != EMPTY; x = x.next) {
            // Only the first item is written without a leading separator, giving e.g. ["a", "b"].
            if (x != this) {
                s.append(", ");
            }
            s.append('\"');
            s.append(x.first);
            s.append('\"');
        }
        s.append("]");
        return s.toString();
    }

}
