// Stand-in for the old doclet API's MethodDoc (com.sun.javadoc, gone from JDK 17): a method and its parameters.
package com.sun.javadoc;

public interface MethodDoc extends Doc
{
    public String name();

    public Parameter[] parameters();
}
