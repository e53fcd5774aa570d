package com.sybase.djc.xml.dtd;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.util.StringList;

import java.io.Reader;
import java.io.StreamTokenizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * Parses a DTD into a Dtd object.
 */
public abstract class DtdParser {
    public static final Component component = new Component(DtdParser.class);
    private TreeMap _elementMap;
    private TreeMap _attlistMap;

    public static DtdParser getInstance() {
        DtdParser object = (DtdParser)component.getInstance();
        object.init();
        return object;
    }

    protected void init() {
        _elementMap = new TreeMap();
    }

    protected Dtd parse(StreamTokenizer st) {
        StringList x = StringList.fromTokens(st);
        x = dropComments(x);
        _elementMap = getElements(x);
        _attlistMap = getAttlists(x);

        checkReferences();

        Dtd dtd = new Dtd();
        for (Iterator i = _elementMap.values().iterator(); i.hasNext();) {
            DtdElement element = (DtdElement)i.next();
            dtd.elements.put(element.name, element);
        }
        dtd.attlists.putAll(_attlistMap);

        return dtd;
    }

    protected StringList dropComments(StringList x) {
        StringList y = StringList.EMPTY;
        while (!x.isEmpty()) {
            if (x.startsWith("<!--")) {
                // drop everything until '--'
                x = x.dropUntil("--", ">");
                // drop the -- and the >
                x = x.drop(2);
            } else {
                y = new StringList(x.first(), y);
                x = x.next();
            }
        }
        return y.reverse();
    }

    protected TreeMap getElements(StringList x) {
        DtdElement e;
        TreeMap map = new TreeMap();
        while (!x.isEmpty()) {
            x = x.dropUntil("<!ELEMENT");
            if (x.isEmpty())
                break;
            x = x.next();
            int n = 1 + x.indexOf(">");
            if (n == 0)
                throw new SystemException("missing end of element: " + x);
            e = new DtdElement(x.take(n - 1));
            map.put(e.name, e);
            x = x.drop(n);
        }
        return map;
    }

    protected TreeMap getAttlists(StringList x) {
        String e;
        StringList y;
        TreeMap map = new TreeMap();
        while (!x.isEmpty()) {
            x = x.dropUntil("<!ATTLIST");
            if (x.isEmpty())
                break;
            x = x.next();
            int n = 1 + x.indexOf(">");
            if (n == 0)
                throw new SystemException("missing end of attlist: " + x);
            y = x.take(n - 1);
            e = y.first();
            y = y.next();

            int level = 0;
            ArrayList names = new ArrayList();
            while (!y.isEmpty()) {
                String s = y.first();
                if (s.equals("\"")) {
                    level = 1 - level;
                } else if (s.equals("(")) {
                    level++;
                } else if (s.equals(")")) {
                    level--;
                } else if (level != 0) {
                    // ignore
                } else if (s.equals("#FIXED") || s.equals("#IMPLIED") || s.equals("#REQUIRED") || s.equals("CDATA") || s.equals("IDREF")
                    || s.equals("NMTOKEN") || s.equals("ID") || s.equals("IDREFS") || s.equals("NMTOKENS") || s.equals("ENTITY")
                    || s.equals("ENTITIES")) {
                    // ignore
                } else {
                    names.add(s);
                }
                y = y.next();
            }

            map.put(e, names);
            x = x.drop(n);
        }
        return map;
    }

    protected void checkReferences() {
        for (Iterator i = _elementMap.values().iterator(); i.hasNext();) {
            DtdElement e1 = (DtdElement)i.next();
            for (Iterator j = e1.children.iterator(); j.hasNext();) {
                DtdItem item = (DtdItem)j.next();
                DtdElement e2 = (DtdElement)_elementMap.get(item.elementRef);
                if (e2 == null) {
                    throw new DtdException("element '" + item.elementRef + "' is not defined," +
                                           " but is referenced by '" + e1.name + "'");
                }
                item.element = e2;
            }
        }
    }

    public Dtd parse(Reader reader) {
        StreamTokenizer st = new StreamTokenizer(reader);
        st.resetSyntax();
        st.quoteChar('\'');
        st.quoteChar('"');
        st.wordChars('0', '9');
        st.wordChars('a', 'z');
        st.wordChars('A', 'Z');
        st.wordChars('_', '_');
        st.wordChars('-', '-');
        st.wordChars('.', '.');
        st.wordChars(':', ':');
        st.wordChars('&', '&');
        st.wordChars(';', ';');
        st.wordChars('#', '#');
        st.wordChars('<', '<');
        st.wordChars('!', '!');
        st.whitespaceChars('\u0000', '\u0020');
        return parse(st);
    }

}
