// Stand-in for the old doclet API's FieldDoc (com.sun.javadoc, gone from JDK 17): a field.
package com.sun.javadoc;

public interface FieldDoc extends Doc
{
    public String name();
}
