// Stand-in for the old doclet API's ClassDoc (com.sun.javadoc, gone from JDK 17): a class or interface and its members.
package com.sun.javadoc;

public interface ClassDoc extends Doc
{
    public String qualifiedName();

    public FieldDoc[] fields();

    public MethodDoc[] methods();
}
