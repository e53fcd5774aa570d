// Stand-in for the old doclet API's RootDoc (com.sun.javadoc, gone from JDK 17): the classes of one run.
package com.sun.javadoc;

public interface RootDoc
{
    public ClassDoc[] classes();
}
