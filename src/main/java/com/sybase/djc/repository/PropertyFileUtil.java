package com.sybase.djc.repository;

/**
 * Maps instance names to properties file names and back. The characters that
 * cannot appear in a file name on every platform (/ \ : * ? " < > | and
 * control characters), and '%' itself, are written as '%' and two hex digits,
 * e.g. "a/b" becomes "a%2Fb". Other names are kept as they are.
 */
public abstract class PropertyFileUtil
{
    private static final String UNSAFE = "/\\:*?\"<>|%";

    private static final String HEX = "0123456789ABCDEF";


    public static String mangle(String name)
    {
        StringBuffer sb = null;
        int n = name.length();
        for (int i = 0; i < n; i++)
        {
            char c = name.charAt(i);
            // Control characters are those below 0x20 plus DEL (0x7f). '%' is escaped too, so that
            // unmangle can tell an escape from a literal percent sign.
            boolean unsafe = c < 0x20 || c == 0x7f || UNSAFE.indexOf(c) != -1;
            // The buffer is made only at the first unsafe character, so a name that needs no
            // escaping is returned as the same String.
            if (unsafe && sb == null)
            {
                sb = new StringBuffer(n + 8);
                sb.append(name.substring(0, i));
            }
            if (unsafe)
            {
                sb.append('%');
                // Every unsafe character is below 0x80, so two hex digits suffice: '/' (0x2F)
                // becomes "%2F".
                sb.append(HEX.charAt((c >> 4) & 0xf));
                sb.append(HEX.charAt(c & 0xf));
            }
            else if (sb != null)
            {
                sb.append(c);
            }
        }
        return sb == null ? name : sb.toString();
    }


    /**
     * Reverses mangle. A '%' not followed by two hex digits is kept as it is.
     */
    public static String unmangle(String fileName)
    {
        if (fileName.indexOf('%') == -1)
        {
            return fileName;
        }
        StringBuffer sb = new StringBuffer(fileName.length());
        int n = fileName.length();
        for (int i = 0; i < n; i++)
        {
            char c = fileName.charAt(i);
            if (c == '%' && i + 2 < n
                && Character.digit(fileName.charAt(i + 1), 16) != -1
                && Character.digit(fileName.charAt(i + 2), 16) != -1)
            {
                sb.append((char) Integer.parseInt(fileName.substring(i + 1, i + 3), 16));
                i += 2;
            }
            else
            {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
