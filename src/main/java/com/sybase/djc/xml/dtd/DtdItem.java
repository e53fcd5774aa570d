package com.sybase.djc.xml.dtd;

import java.util.List;

/**
 * One child reference with occurrence bounds, defaulting to exactly once.
 */
public class DtdItem {
    /** Name of child element. */
    public String elementRef;

    /** Points to element declaration of child. */
    public DtdElement element;

    /**
     * If element has children, this list is of DtdItem's, where each
     * item is a child reference.
     */
    public List items;

    /** Minimum instances of this element. */
    public int minOccurs;

    /** Maximum instances of this element. Zero means unbounded. */
    public int maxOccurs;

    public DtdItem(String name) {
        elementRef = name;
        minOccurs = 1;
        maxOccurs = 1;
    }

    /**
     * A bound pair with no matching sign, such as 2..0, prints as "+".
     */
    public String toString() {
        if (minOccurs == 1 && maxOccurs == 1)
            return elementRef;
        else if (minOccurs == 0 && maxOccurs == 1)
            return elementRef + "?";
        else if (minOccurs == 0 && maxOccurs == 0)
            return elementRef + "*";
        else
            return elementRef + "+";
    }
}
