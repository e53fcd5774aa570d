package com.sybase.djc.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Utility methods related to Strings. The before/after methods take the pattern first. When the
 * pattern does not occur, the after methods give an empty string and the before methods the
 * whole string.
 */
public abstract class StringUtil
{
    /**
     * An empty pattern matches at 0, so afterFirst gives the whole string and beforeFirst gives
     * "". With afterLast and beforeLast it matches at the end instead.
     */
    public static String afterFirst(String pattern, String s)
    {
        int pos = s.indexOf(pattern);
        if (pos == -1)
        {
            return "";
        }
        return s.substring(pos + pattern.length());
    }

    public static String afterLast(String pattern, String s)
    {
        int pos = s.lastIndexOf(pattern);
        if (pos == -1)
        {
            return "";
        }
        return s.substring(pos + pattern.length());
    }

    public static String beforeFirst(String pattern, String s)
    {
        int pos = s.indexOf(pattern);
        if (pos == -1)
        {
            return s;
        }
        return s.substring(0, pos);
    }

    public static String beforeLast(String pattern, String s)
    {
        int pos = s.lastIndexOf(pattern);
        if (pos == -1)
        {
            return s;
        }
        return s.substring(0, pos);
    }

    /**
     * A null s is returned unchanged.
     */
    public static String removePrefix(String s, String prefix)
    {
        if (s != null && s.startsWith(prefix))
        {
            return s.substring(prefix.length());
        }
        return s;
    }

    public static String removeSuffix(String s, String suffix)
    {
        if (s != null && s.endsWith(suffix))
        {
            return s.substring(0, s.length() - suffix.length());
        }
        return s;
    }

    /**
     * Compares the last suffix.length() characters ignoring case. For example, ("File.JAVA",
     * ".java") gives "File".
     */
    public static String removeSuffixIgnoreCase(String s, String suffix)
    {
        if (s != null && s.length() >= suffix.length()
            && s.regionMatches(true, s.length() - suffix.length(), suffix, 0, suffix.length()))
        {
            return s.substring(0, s.length() - suffix.length());
        }
        return s;
    }

    public static String ensureStartsWith(String prefix, String s)
    {
        if (s.startsWith(prefix))
        {
            return s;
        }
        return prefix + s;
    }

    /**
     * Replaces every occurrence of the text (not a regular expression).
     */
    public static String replace(String s, String from, String to)
    {
        // An empty from would match at every position without advancing, so the string is returned
        // unchanged.
        if (s == null || from.length() == 0)
        {
            return s;
        }
        int pos = s.indexOf(from);
        if (pos == -1)
        {
            return s;
        }
        // The starting capacity is s.length(). The buffer grows when to is longer than from.
        StringBuffer sb = new StringBuffer(s.length());
        int start = 0;
        while (pos != -1)
        {
            sb.append(s, start, pos);
            sb.append(to);
            // The search resumes after the replaced text, so matches never overlap and text
            // inserted by to is not searched again. For example, replace("aaa", "aa", "b") gives
            // "ba".
            start = pos + from.length();
            pos = s.indexOf(from, start);
        }
        sb.append(s.substring(start));
        return sb.toString();
    }

    /**
     * An empty from matches at 0, so to is inserted at the start.
     */
    public static String replaceFirst(String s, String from, String to)
    {
        int pos = s.indexOf(from);
        if (pos == -1)
        {
            return s;
        }
        return s.substring(0, pos) + to + s.substring(pos + from.length());
    }

    public static String getUpperFirst(String s)
    {
        if (s.length() == 0)
        {
            return s;
        }
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    public static String getLowerFirst(String s)
    {
        if (s.length() == 0)
        {
            return s;
        }
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    /**
     * A string already at least length characters long is not cut. For example, padLeft("7", '0',
     * 3) gives "007" and padLeft("12345", '0', 3) gives "12345".
     */
    public static String padLeft(String s, char c, int length)
    {
        StringBuffer sb = new StringBuffer(Math.max(length, s.length()));
        padLeftAppend(sb, s, c, length);
        return sb.toString();
    }

    public static void padLeftAppend(StringBuffer sb, String s, char c, int length)
    {
        for (int i = s.length(); i < length; i++)
        {
            sb.append(c);
        }
        sb.append(s);
    }

    public static String padRight(String s, char c, int length)
    {
        StringBuffer sb = new StringBuffer(Math.max(length, s.length()));
        sb.append(s);
        for (int i = s.length(); i < length; i++)
        {
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Removes every double quote character, so "\"s\".\"t\"" gives "s.t".
     */
    public static String removeDoubleQuotes(String s)
    {
        // When there is no quote, the same instance is returned without copying.
        if (s == null || s.indexOf('"') == -1)
        {
            return s;
        }
        return replace(s, "\"", "");
    }

    public static String trimIfNotNull(String s)
    {
        return s == null ? null : s.trim();
    }

    /**
     * Removes leading and trailing slashes.
     */
    public static String trimSlashes(String s)
    {
        // For example, "//a/b/" gives "a/b". A string made only of slashes gives "".
        int start = 0;
        int end = s.length();
        while (start < end && s.charAt(start) == '/')
        {
            start++;
        }
        while (end > start && s.charAt(end - 1) == '/')
        {
            end--;
        }
        return s.substring(start, end);
    }

    /**
     * Returns a short name for a possibly long one: up to eight identifier characters of the name
     * followed by the hexadecimal hash of the whole name.
     */
    public static String getShortNameHash(String name)
    {
        // Characters other than letters and digits are skipped, not counted, so "com.x.Foo" gives
        // "comxFoo". The hash covers the whole name, so names sharing their first eight such
        // characters still differ unless their hashes collide.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < name.length() && sb.length() < 8; i++)
        {
            char c = name.charAt(i);
            if (Character.isLetterOrDigit(c))
            {
                sb.append(c);
            }
        }
        sb.append('_');
        // A negative hash prints as eight hex digits of its two's complement, so the result never
        // holds a minus sign.
        sb.append(Integer.toHexString(name.hashCode()));
        return sb.toString();
    }

    /**
     * Returns the value of the named entry of a "name=value, ..." list, without its quotes.
     */
    public static String getNestedValue(String text, String name)
    {
        return new NamedValueList(text).getValue(name);
    }

    /**
     * Adds to nameList, once each, the binding names of keys found directly below initLookup
     * (or the first name component of each key when initLookup is empty or "/"). The names keep
     * the initLookup prefix.
     */
    public static void insertUniquePatterns(Collection keys, List nameList, String initLookup)
    {
        // A null, empty or "/" initLookup matches every key. "a/b" and "a/b/" give the same
        // prefix.
        String prefix = "";
        if (initLookup != null && initLookup.length() != 0 && !initLookup.equals("/"))
        {
            prefix = initLookup.endsWith("/") ? initLookup : initLookup + "/";
        }
        Iterator i = keys.iterator();
        while (i.hasNext())
        {
            // Keys are compared by their text, and a null key becomes "null".
            String key = String.valueOf(i.next());
            if (!key.startsWith(prefix))
            {
                continue;
            }
            // For example, with initLookup "a", the keys "a/b/c", "a/b/d" and "a/x" give "a/b" and
            // "a/x". The key "a" itself does not match, and "a/" gives nothing.
            String rest = key.substring(prefix.length());
            int slash = rest.indexOf('/');
            if (slash != -1)
            {
                rest = rest.substring(0, slash);
            }
            if (rest.length() == 0)
            {
                continue;
            }
            String name = prefix + rest;
            // Also keeps out names that were already in nameList before this call.
            if (!nameList.contains(name))
            {
                nameList.add(name);
            }
        }
    }

    /**
     * Expands a leading "~" of each blank-separated parameter to the home directory.
     */
    public static String processTildeNotation(String parameters)
    {
        StringBuffer sb = new StringBuffer();
        // The delimiters are returned as tokens, so the blanks are copied back unchanged. Only a
        // "~" at the start of a token is expanded.
        StringTokenizer st = new StringTokenizer(parameters, " \t", true);
        while (st.hasMoreTokens())
        {
            String token = st.nextToken();
            if (token.startsWith("~"))
            {
                token = FileUtil.expandHomeRelativePath(token);
            }
            sb.append(token);
        }
        return sb.toString();
    }

    /**
     * Escapes the XML special characters.
     */
    public static String getXMLCompliantString(String text)
    {
        if (text == null)
        {
            return null;
        }
        StringBuffer sb = new StringBuffer(text.length() + 16);
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            switch (c)
            {
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                case '\'':
                    sb.append("&apos;");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }
}
