package com.sybase.djc.xml.dtd;

import com.sybase.djc.SystemException;
import com.sybase.djc.util.StringList;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Element declaration parsed from the tokens between "<!ELEMENT" and ">". Children are flattened
 * into one list with occurrence bounds merged across groups.
 */
public class DtdElement {
    /** The element name. */
    public String name;

    /**
     * Never set by the shown code, so it stays 0.
     */
    public int type;

    /** True if element is declared empty. */
    public boolean empty;

    /** True if element is declared any. */
    public boolean any;

    /** True if element is mixed text and children. */
    public boolean mixed;

    /** True if element has only text and no children. */
    public boolean text;

    /** This is a list of DtdItem's, where an item is a child element. */
    public List children;

    /** True if there is any choice ('|') in the child element list. */
    public boolean choice;

    /** True if there is any sequence (',') in the child element list. */
    public boolean sequence;

    /** True if an element just has a plain list of child elements. */
    public boolean simple;

    /** Min number of children. */
    public int minOccurs;

    /** Max number of children, or 0 for unbounded. */
    public int maxOccurs;

    /**
     * The first token is the name and the rest is the content spec. Fewer than two tokens throws.
     * A spec that starts with none of the recognised forms leaves every flag false and no
     * children.
     */
    public DtdElement(StringList x) {
        if (x.length() < 2)
            badElementDecl(x);
        name = x.first();
        children = new LinkedList();
        x = x.next();
        if (x.startsWith("EMPTY")) {
            empty = true;
            if (x.length() != 1)
                badContentSpec(x);
        } else if (x.startsWith("ANY")) {
            any = true;
            if (x.length() != 1)
                badContentSpec(x);
        } else if (x.startsWith("(", "#PCDATA")) {
            // Drops "(" and "#PCDATA". Only a lone ")" left means pure text, and anything after
            // it, such as "| b)*", marks the element mixed without parsing the names.
            x = x.drop(2);
            if (x.length() == 1 && x.startsWith(")"))
                text = true;
            else
                mixed = true;
        } else if (x.startsWith("(")) {
            simple = true;
            addChildren(x, 0);
        }
    }

    public String toString() {
        return "element " + name;
    }

    private void badElementDecl(StringList x) {
        throw new SystemException("bad element decl: " + x);
    }

    private void badContentSpec(StringList x) {
        throw new SystemException(toString() + ": bad content spec: " + x);
    }

    /**
     * Parses one parenthesised group starting at x and returns the tokens after its closing ")"
     * and optional occurrence sign. Nested groups recurse with level+1, and only level 0 sets the
     * element-wide fields.
     */
    private StringList addChildren(StringList x, int level) {
        StringList y;
        StringList after;
        String t;
        int endIndex;
        MinMax occurs;

        // list must start with '('
        if (!x.startsWith("("))
            badContentSpec(x);

        // find the corresponding ')'
        endIndex = findEndIndex(x, x);

        // y is item list with parenthesis dropped
        y = x.take(endIndex).drop(1);

        // after is whats after the ')'
        after = x.drop(endIndex + 1);

        // parse optional min-max
        occurs = new MinMax();
        // A missing occurrence sign defaults to exactly once.
        after = setMinMax(occurs, after);

        // look for choice or sequence
        boolean choice = false;
        // One group may use either '|' or ',' but not both. Mixing them throws, while a nested
        // group can differ from its parent.
        boolean sequence = false;

        // remember the number of children defined before this call
        int n = children.size();

        // process the item list
        while (!y.isEmpty()) {
            t = y.first();
            if (t.equals("(")) {
                // find the corresponding ')'
                endIndex = findEndIndex(y, x);

                // item list is [ names ] OCC
                StringList v = y.take(endIndex + 1);
                // Tokens after the nested group. A trailing ?, * or + is moved into v so the
                // recursive call applies it to the group.
                StringList z = y.drop(endIndex + 1);
                if (z.startsWith("?") || z.startsWith("*") || z.startsWith("+")) {
                    v = v.append(z.take(1));
                    y = z.next();
                } else
                    y = z;

                addChildren(v, level + 1);
            } else if (Character.isLetter(t.charAt(0))) {
                // A name seen twice, e.g. "(a, b, a)", becomes one item with no upper bound. Its
                // minimum keeps the larger of the two, and the element stops being simple.
                DtdItem child = findChild(t);
                if (child != null) {
                    // duplicate child name
                    simple = false;
                    if (!y.next().isEmpty()) {
                        MinMax childOccurs = new MinMax();
                        y = setMinMax(childOccurs, y.next());
                        // A repeated name always gets maxOccurs 0 below, so only the minimum needs
                        // merging here.
                        child.minOccurs = Math.max(child.minOccurs, childOccurs.minOccurs);
                    } else {
                        y = y.next();
                        child.minOccurs = Math.max(child.minOccurs, 1);
                    }
                    // zero means unbounded
                    child.maxOccurs = 0;
                } else {
                    child = new DtdItem(t);
                    children.add(child);
                    if (!y.next().isEmpty()) {
                        MinMax childOccurs = new MinMax();
                        y = setMinMax(childOccurs, y.next());
                        child.minOccurs = childOccurs.minOccurs;
                        child.maxOccurs = childOccurs.maxOccurs;
                    } else {
                        y = y.next();
                    }
                }
            } else
                badContentSpec(x);

            // After each item the next token must be '|' or ','. Anything else throws, and a
            // trailing separator just ends the loop.
            if (!y.isEmpty()) {
                t = y.first();
                if (t.equals("|")) {
                    if (sequence)
                        badContentSpec(x);
                    choice = true;
                    y = y.next();
                } else if (t.equals(",")) {
                    if (choice)
                        badContentSpec(x);
                    sequence = true;
                    y = y.next();
                } else
                    badContentSpec(x);
            }
        }

        // The following loops touch only items added since index n, which includes items from
        // nested groups, so outer bounds override inner ones.
        if (choice) {
            // if this is a choice, then set the minOccurs for all
            // items to 0, so that they are all optional
            int m = children.size();
            for (int i = n; i < m; i++) {
                DtdItem child = (DtdItem)children.get(i);
                child.minOccurs = 0;
            }
        }

        if (occurs.minOccurs == 0) {
            // if this group is minOccurs 0, then make all items
            // in the item list 0
            int m = children.size();
            for (int i = n; i < m; i++) {
                DtdItem child = (DtdItem)children.get(i);
                child.minOccurs = 0;
            }
        }

        if (occurs.maxOccurs == 0) {
            // if occurs is unbounded, then all items must be
            // unbounded
            int m = children.size();
            for (int i = n; i < m; i++) {
                DtdItem child = (DtdItem)children.get(i);
                child.maxOccurs = 0;
            }
        }

        // An unbounded outer group means repeated children, so the element is no longer a plain
        // list.
        if (level == 0) {
            this.choice = choice;
            this.sequence = sequence;
            this.minOccurs = occurs.minOccurs;
            this.maxOccurs = occurs.maxOccurs;
            if (maxOccurs == 0)
                simple = false;
        } else {
            simple = false;
        }

        return after;
    }

    private DtdItem findChild(String name) {
        for (Iterator i = children.iterator(); i.hasNext();) {
            DtdItem child = (DtdItem)i.next();
            if (child.elementRef.equals(name))
                return child;
        }
        return null;
    }

    /**
     * Returns the index in x of the ")" matching its first "(", counting nesting depth. Unbalanced
     * input throws using y as the message context, and the -1 is never reached.
     */
    private int findEndIndex(StringList x, StringList y) {
        int level = 0;
        String t;
        for (int i = 0; !x.isEmpty(); i++) {
            t = x.first();
            if (t.equals("(")) {
                ++level;
            } else if (t.equals(")")) {
                --level;
                if (level == 0)
                    return i;
            }
            x = x.next();
        }
        badContentSpec(y);
        return -1;
    }

    /**
     * Reads an optional ?, * or + and returns x past it. Any other token is left unconsumed and
     * means 1..1.
     */
    private StringList setMinMax(MinMax occurs, StringList x) {
        String t;
        if (!x.isEmpty()) {
            t = x.first();
            if (t.equals("?")) {
                occurs.minOccurs = 0;
                occurs.maxOccurs = 1;
                x = x.next();
            } else if (t.equals("*")) {
                occurs.minOccurs = 0;
                occurs.maxOccurs = 0; // 0 = unbounded
                x = x.next();
            } else if (t.equals("+")) {
                occurs.minOccurs = 1;
                occurs.maxOccurs = 0; // 0 = unbounded
                x = x.next();
            } else {
                occurs.minOccurs = 1;
                occurs.maxOccurs = 1;
            }
        } else {
            occurs.minOccurs = 1;
            occurs.maxOccurs = 1;
        }
        return x;
    }

    private static class MinMax {
        int minOccurs;
        int maxOccurs;
    }

}
