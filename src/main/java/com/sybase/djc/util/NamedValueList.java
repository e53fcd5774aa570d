package com.sybase.djc.util;

import java.util.ArrayList;

/**
 * A list of NamedValue entries written as "name=value, name=value". Commas and equal signs
 * inside double quotes (with backslash escapes), parentheses, brackets or braces do not
 * separate entries.
 */
public class NamedValueList extends ArrayList
{
    public NamedValueList()
    {
    }

    public NamedValueList(String text)
    {
        // A null text leaves the list empty.
        parse(text);
    }

    /**
     * Returns the value of the first entry with the name, with the quotes and escapes of a
     * quoted value removed, or null when there is none.
     */
    public String getValue(String name)
    {
        NamedValue nv = find(name);
        if (nv == null || nv.value == null)
        {
            return null;
        }
        return unquote(nv.value.toString());
    }

    public String getValue(String name, String defaultValue)
    {
        String value = getValue(name);
        return value == null ? defaultValue : value;
    }

    /**
     * Replaces the value of each entry whose name is in the other list, and adds the others at
     * the end.
     */
    public void mergeChangesFrom(NamedValueList changes)
    {
        for (int i = 0; i < changes.size(); i++)
        {
            NamedValue change = (NamedValue) changes.get(i);
            NamedValue nv = find(change.name);
            if (nv == null)
            {
                // Adds a new NamedValue, so this list never shares an entry object with the other
                // list.
                add(new NamedValue(change.name, change.value));
            }
            else
            {
                nv.value = change.value;
            }
        }
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < size(); i++)
        {
            if (i != 0)
            {
                sb.append(", ");
            }
            sb.append(get(i));
        }
        return sb.toString();
    }

    /**
     * Returns the first entry with the name. Later entries with the same name stay in the list but
     * are never found here or replaced by mergeChangesFrom.
     */
    private NamedValue find(String name)
    {
        for (int i = 0; i < size(); i++)
        {
            NamedValue nv = (NamedValue) get(i);
            if (nv.name.equals(name))
            {
                return nv;
            }
        }
        return null;
    }

    private void parse(String text)
    {
        if (text == null)
        {
            return;
        }
        int depth = 0;
        boolean inQuotes = false;
        int start = 0;
        // The loop runs one position past the end so that the last entry is added in the same way
        // as the others.
        for (int i = 0; i <= text.length(); i++)
        {
            // The position past the end reads as a comma.
            char c = i < text.length() ? text.charAt(i) : ',';
            // Resets the state at the end, so an unclosed quote or bracket still ends the last
            // entry. Otherwise the rest of the text would be dropped.
            if (i == text.length())
            {
                depth = 0;
                inQuotes = false;
            }
            if (inQuotes)
            {
                if (c == '\\')
                {
                    // Skips the escaped character, so a \" does not end the quotes.
                    i++;
                }
                else if (c == '"')
                {
                    inQuotes = false;
                }
                continue;
            }
            if (c == '"')
            {
                inQuotes = true;
            }
            else if (c == '(' || c == '[' || c == '{')
            {
                depth++;
            }
            else if (c == ')' || c == ']' || c == '}')
            {
                depth--;
            }
            else if (c == ',' && depth <= 0)
            {
                addEntry(text.substring(start, i));
                start = i + 1;
            }
        }
    }

    private void addEntry(String entry)
    {
        entry = entry.trim();
        // Empty entries, such as the one between ",,", are skipped.
        if (entry.length() == 0)
        {
            return;
        }
        // Only the first '=' splits the entry, so "a=b=c" gives the name "a" and the value "b=c".
        // An entry without '=' gets an empty value, not null.
        int eq = entry.indexOf('=');
        if (eq == -1)
        {
            add(new NamedValue(entry, ""));
        }
        else
        {
            add(new NamedValue(entry.substring(0, eq).trim(), entry.substring(eq + 1).trim()));
        }
    }

    private static String unquote(String value)
    {
        // Only a value that both starts and ends with a quote is unquoted. A single '"' is
        // returned as it is.
        if (value.length() < 2 || !value.startsWith("\"") || !value.endsWith("\""))
        {
            return value;
        }
        StringBuffer sb = new StringBuffer(value.length());
        for (int i = 1; i < value.length() - 1; i++)
        {
            char c = value.charAt(i);
            // A backslash just before the closing quote is kept literally. Any other escaped
            // character is kept without its backslash, so \" gives ".
            if (c == '\\' && i + 1 < value.length() - 1)
            {
                c = value.charAt(++i);
                switch (c)
                {
                    case 'n':
                        c = '\n';
                        break;
                    case 't':
                        c = '\t';
                        break;
                    case 'r':
                        c = '\r';
                        break;
                    default:
                        break;
                }
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
