// Stand-in for the old doclet API's Doc (com.sun.javadoc, gone from JDK 17): a documented item and its comment.
package com.sun.javadoc;

public interface Doc
{
    /** The doc comment with its leading blanks and '*' removed, tags left in; "" when there is none. */
    public String getRawCommentText();
}
