// Stand-in for the old doclet API's Parameter (com.sun.javadoc, gone from JDK 17): a method parameter.
package com.sun.javadoc;

public interface Parameter
{
    /** The parameter's type with qualified class names, as in "java.lang.String[]". */
    public String type();

    public String name();
}
