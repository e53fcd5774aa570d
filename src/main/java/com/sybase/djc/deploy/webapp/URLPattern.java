package com.sybase.djc.deploy.webapp;

import java.util.Collection;
import java.util.Iterator;

/**
 * One url-pattern of a web application, by its kind (exact, path prefix "/x/*", extension
 * "*.x", or the default "/"), with the JACC rule that says which other patterns of the
 * application a pattern matches and so must be qualified by.
 */
public class URLPattern implements Comparable
{
    public static final int EXACT = 0;
    public static final int PATH_PREFIX = 1;
    public static final int EXTENSION = 2;
    public static final int DEFAULT = 3;

    private String _pattern;
    private int _type;

    public URLPattern(String pattern)
    {
        _pattern = pattern;
        // "/*" is a path prefix; an empty pattern is taken as the default
        if (pattern.length() == 0 || pattern.equals("/"))
            _type = DEFAULT;
        else if (pattern.endsWith("/*"))
            _type = PATH_PREFIX;
        else if (pattern.startsWith("*."))
            _type = EXTENSION;
        else
            _type = EXACT;
    }

    public String getPattern()
    {
        return _pattern;
    }

    public int getType()
    {
        return _type;
    }

    /**
     * True when the other pattern falls inside this one and must therefore qualify it: a path
     * prefix matches longer prefixes and exact patterns below it, an extension matches every
     * path prefix and the exact patterns with that extension, the default matches everything
     * else. An exact pattern matches nothing. A pattern never matches itself.
     */
    public boolean matches(URLPattern other)
    {
        String p = other._pattern;
        if (p.equals(_pattern))
            return false;
        switch (_type)
        {
            case PATH_PREFIX:
                if (other._type == EXTENSION || other._type == DEFAULT)
                    return false;
                // "/a/*" matches "/a", "/a/b" and "/a/b/*", but not "/ab"
                int pos = _pattern.length() - 2;
                return p.length() >= pos && p.substring(0, pos).equals(_pattern.substring(0, pos))
                        && (p.length() == pos || p.charAt(pos) == '/');
            case EXTENSION:
                if (other._type == PATH_PREFIX)
                    return true;
                // substring(1) is the extension with its dot. For "*.jsp" that is ".jsp", so
                // "/a/b.jsp" matches but "/ajsp" does not.
                return other._type == EXACT && p.endsWith(_pattern.substring(1));
            case DEFAULT:
                return other._type != DEFAULT;
            default:
                return false;
        }
    }

    /**
     * The JACC name of this pattern: the pattern followed by ":" and each pattern of the given
     * collection that it matches, e.g. "/a/*:/a/b".
     */
    public String getQualifiedPattern(Collection allPatterns)
    {
        // The default pattern is always named "/", even when it was given as the empty string.
        StringBuffer name = new StringBuffer(_type == DEFAULT ? "/" : _pattern);
        for (Iterator i = allPatterns.iterator(); i.hasNext();)
        {
            URLPattern other = (URLPattern) i.next();
            if (matches(other))
                name.append(':').append(other._pattern);
        }
        return name.toString();
    }

    /**
     * Orders by pattern text alone, so a TreeSet of patterns keeps one entry per distinct text.
     */
    public int compareTo(Object other)
    {
        return _pattern.compareTo(((URLPattern) other)._pattern);
    }

    /**
     * Equality and hashCode use only the pattern text, consistent with compareTo; the type follows
     * from the text.
     */
    public boolean equals(Object other)
    {
        return other instanceof URLPattern && _pattern.equals(((URLPattern) other)._pattern);
    }

    public int hashCode()
    {
        return _pattern.hashCode();
    }

    public String toString()
    {
        return _pattern;
    }
}
