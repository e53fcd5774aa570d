/*
 * Static string helpers for Java identifiers: camel-casing of underscore-separated names, an
 * escape that replaces characters not allowed in an identifier with an underscore and hex digits,
 * and unmangle, which turns an underscore followed by four hex digits back into a character.
 */
package com.sybase.djc.util;

public abstract class JavaIdentifier
{
    /**
     * Each single underscore is dropped and the next character is upper-cased, while a double
     * underscore is kept. So 'my_field' gives 'myField', 'a__b' stays 'a__b', and a trailing
     * underscore simply disappears. With upperFirst the first character is also upper-cased, and
     * an empty result then throws StringIndexOutOfBoundsException.
     */
    public static String getCamelCase(String name, boolean upperFirst)
    {
        int n = name.length();

        StringBuffer nb = new StringBuffer(n);

        boolean upperNext = false;

        for (int i = 0; i < n; i++)
        {
            char c = name.charAt(i);

            if (c == '_')
            {
                if (i + 1 < n && name.charAt(i + 1) == '_')
                {
                    i++;
                    nb.append("__");
                }
                else
                {
                    upperNext = true;
                }
            }
            else
            {
                if (upperNext) c = Character.toUpperCase(c);

                nb.append(c);

                upperNext = false;
            }
        }

        name = nb.toString();

        if (upperFirst)
        {
            name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        }

        return name;
    }



    public static String mangle(String str)
    {
        return mangle(str, false);
    }

    /**
     * A disallowed character becomes '_' plus Integer.toHexString of its code passed through
     * StringUtil.padLeft. In '1a.b' the '1' is escaped because it cannot start an identifier, and
     * the '.' is escaped unless ignoreDots is set. Each '-' becomes a bare '_' with no hex, so
     * 'a-b' gives 'a_b'.
     */
    public static String mangle(String str, boolean ignoreDots)
    {
        StringBuffer mangledString = new StringBuffer();

        int n = str.length();

        boolean previousCharWasDot = false;

        for (int i = 0; i < n; i++)
        {
            char c = str.charAt(i);

            // The first character and each character after a dot must be a valid identifier start,
            // so in 'a.1' the '1' is escaped even with ignoreDots.
            if (i == 0 || previousCharWasDot)
            {
                if (Character.isJavaIdentifierStart(c))
                {
                    mangledString.append(c);

                }
                else
                {
                    mangledString.append("_");

                    if (c != '-')
                    {
                        mangledString.append(StringUtil.padLeft(Integer.toHexString(c), '0', 4));
                    }

                }

                previousCharWasDot = false;

            }
            else
            {
                previousCharWasDot = false;

                if (Character.isJavaIdentifierPart(c))
                {
                    mangledString.append(c);
                }
                else if (c == '.')
                {
                    if (ignoreDots)
                    {
                        mangledString.append(c);

                    }
                    else
                    {
                        mangledString.append("_");

                        if (c != '-')
                        {
                            mangledString.append(StringUtil.padLeft(Integer.toHexString(c), '0', 4));
                        }

                    }

                    previousCharWasDot = true;

                }
                else
                {
                    mangledString.append("_");

                    if (c != '-')
                    {
                        mangledString.append(StringUtil.padLeft(Integer.toHexString(c), '0', 4));
                    }

                }

            }

        }

        return mangledString.toString();
    }



    public static String mangleIgnoreDots(String str)
    {
        return mangle(str, true);
    }



    public static String unmangle(String id)
    {
        StringBuffer unmangledString = new StringBuffer();

        int n = id.length();

        for (int i = 0; i < n; i++)
        {
            char c = id.charAt(i);

            if (c == '_')
            {
                // too few characters left for a hex escape: keep the underscore
                if (i >= n - 4)
                {
                    unmangledString.append(c);

                    continue;
                }

                // Integer.decode with a '#' prefix reads the four digits as hexadecimal, and i
                // then skips past them, so 'a_002eb' gives 'a.b'.
                if (isHexDigit(id.charAt(i + 1)) && isHexDigit(id.charAt(i + 2)) && isHexDigit(id.charAt(i + 3)) && isHexDigit(id.charAt(i + 4)))
                {
                    String hexString = id.substring(i + 1, i + 5);

                    Integer charInt = Integer.decode("#" + hexString);

                    int ci = charInt.intValue();

                    unmangledString.append((char)ci);

                    i += 4;

                }

                else
                {
                    unmangledString.append(c);
                }

            }

            else
            {
                unmangledString.append(c);
            }

        }
        return unmangledString.toString();
    }



    /**
     * Only digits and lowercase a to f count, so an escape written in uppercase hex such as
     * '_002E' is left untouched by unmangle.
     */
    public static boolean isHexDigit(char c)
    {
        if (Character.isDigit(c))
        {
            return true;
        }
        else if (c == 'a' || c == 'b' || c == 'c' || c == 'd' || c == 'e' || c == 'f')
        {
            return true;
        }
        else
        {
            return false;
        }
    }



}
