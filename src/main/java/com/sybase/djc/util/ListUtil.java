package com.sybase.djc.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Utility methods related to Lists, mainly separated lists held in strings such as
 * "iiop1,iiop2". Parsing trims each item and drops empty items; a null or empty string gives an
 * empty list. The lists returned can be changed by the caller.
 */
public abstract class ListUtil
{
    public static ArrayList getCommaSeparatedList(String s)
    {
        return getListWithSeparator(s, ",");
    }

    public static ArrayList getSpaceSeparatedList(String s)
    {
        ArrayList list = new ArrayList();
        if (s == null)
        {
            return list;
        }
        // any whitespace separates the items
        String[] items = s.trim().split("\\s+");
        // A blank string still splits into one empty item, since "".split gives [""]; this check
        // drops it.
        for (int i = 0; i < items.length; i++)
        {
            if (items[i].length() != 0)
            {
                list.add(items[i]);
            }
        }
        return list;
    }

    public static ArrayList getPathList(String s)
    {
        return getListWithSeparator(s, File.pathSeparator);
    }

    public static ArrayList getListWithSeparator(String s, String separator)
    {
        return getListWithSeparator(s, separator, true);
    }

    /**
     * Without trim the items keep their surrounding blanks; blank items are dropped either way.
     */
    public static ArrayList getListWithSeparator(String s, String separator, boolean trim)
    {
        ArrayList list = new ArrayList();
        if (s == null || s.length() == 0)
        {
            return list;
        }
        int start = 0;
        // "<=" lets the text after the last separator be read even when it is empty: "a, ,b,"
        // gives ["a", "b"].
        while (start <= s.length())
        {
            int end = s.indexOf(separator, start);
            if (end == -1)
            {
                end = s.length();
            }
            String item = s.substring(start, end);
            // Blank items are dropped before trim is applied, so without trim "a, b" gives "a" and
            // " b".
            if (item.trim().length() != 0)
            {
                list.add(trim ? item.trim() : item);
            }
            // Skips the whole separator, so separators longer than one character work.
            start = end + separator.length();
        }
        return list;
    }

    public static String formatCommaSeparatedList(Collection list)
    {
        return formatListWithSeparator(list, ",");
    }

    public static String formatSpaceSeparatedList(Collection list)
    {
        return formatListWithSeparator(list, " ");
    }

    public static String formatListWithSeparator(Collection list, String separator)
    {
        StringBuffer sb = new StringBuffer();
        Iterator i = list.iterator();
        while (i.hasNext())
        {
            // The separator goes in only once something has been appended, so a leading empty
            // string gets none: ["", "b"] gives "b", but ["a", "", "b"] gives "a,,b".
            if (sb.length() != 0)
            {
                sb.append(separator);
            }
            sb.append(i.next());
        }
        return sb.toString();
    }

    public static ArrayList getArrayList(Object[] array)
    {
        ArrayList list = new ArrayList(array.length);
        for (int i = 0; i < array.length; i++)
        {
            list.add(array[i]);
        }
        return list;
    }

    public static String[] getStringArray(List list)
    {
        String[] array = new String[list.size()];
        for (int i = 0; i < array.length; i++)
        {
            // A non-String entry throws ClassCastException.
            array[i] = (String) list.get(i);
        }
        return array;
    }

    public static void addIfNotPresent(List list, Object value)
    {
        if (!list.contains(value))
        {
            list.add(value);
        }
    }

    public static void addIfNotPresent(List list, List values)
    {
        // appendListToList adds each value only if absent, so duplicates inside values are added
        // once.
        appendListToList(list, values);
    }

    public static void appendListToList(List list, List values)
    {
        Iterator i = values.iterator();
        while (i.hasNext())
        {
            addIfNotPresent(list, i.next());
        }
    }

    /**
     * Adds the value after the first entry equal to searchValue, or at the end when searchValue
     * is null or absent. Without allowDuplicate a value already present is not added again.
     */
    public static void appendValueToList(List list, String value, boolean allowDuplicate, String searchValue)
    {
        if (!allowDuplicate && list.contains(value))
        {
            return;
        }
        // Matching uses equals. With list [a, b], adding x after "a" gives [a, x, b].
        int pos = searchValue == null ? -1 : list.indexOf(searchValue);
        if (pos == -1)
        {
            list.add(value);
        }
        else
        {
            list.add(pos + 1, value);
        }
    }

    /**
     * Adds the value before the first entry equal to searchValue, or at the start when
     * searchValue is null or absent. Without allowDuplicate a value already present is not added
     * again.
     */
    public static void insertValueToList(List list, String value, boolean allowDuplicate, String searchValue)
    {
        if (!allowDuplicate && list.contains(value))
        {
            return;
        }
        int pos = searchValue == null ? -1 : list.indexOf(searchValue);
        if (pos == -1)
        {
            list.add(0, value);
        }
        else
        {
            list.add(pos, value);
        }
    }

    /**
     * Puts the value in place of the first entry equal to searchValue and removes any later equal
     * entries; when there is none, the value is added at the end.
     */
    public static void replaceValueInList(List list, String value, String searchValue)
    {
        if (searchValue == null)
        {
            // A null searchValue means the value replaces its own first copy, and later copies are
            // removed.
            searchValue = value;
        }
        int pos = list.indexOf(searchValue);
        if (pos == -1)
        {
            // With nothing to replace, the value is appended unless it is already there.
            if (!list.contains(value))
            {
                list.add(value);
            }
            return;
        }
        list.set(pos, value);
        // Runs backwards so removals do not shift entries still to be checked. [a, b, a, x] with
        // value "x" for "a" gives [x, b].
        for (int i = list.size() - 1; i > pos; i--)
        {
            if (searchValue.equals(list.get(i)) || value.equals(list.get(i)))
            {
                list.remove(i);
            }
        }
    }

    public static void replaceValueInList(List list, String value)
    {
        replaceValueInList(list, value, value);
    }

    public static Object getFirst(List list)
    {
        // An empty list throws IndexOutOfBoundsException; the same holds for removeFirst and
        // removeLast.
        return list.get(0);
    }

    public static Object removeFirst(List list)
    {
        return list.remove(0);
    }

    public static Object removeLast(List list)
    {
        return list.remove(list.size() - 1);
    }
}
