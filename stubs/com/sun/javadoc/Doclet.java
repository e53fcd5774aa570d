// Stand-in for the old doclet API's Doclet (com.sun.javadoc, gone from JDK 17): a doclet subclass declares a static start(RootDoc) that Main calls.
package com.sun.javadoc;

public abstract class Doclet
{
}
