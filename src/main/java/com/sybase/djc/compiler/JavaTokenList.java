/*
 * Splits a code string into a list of String tokens, using a StreamTokenizer whose syntax is set
 * up from scratch. Words, re-escaped quoted literals and single punctuation characters are added
 * in source order.
 */
package com.sybase.djc.compiler;

import com.sybase.djc.SystemException;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.util.LinkedList;

public class JavaTokenList extends LinkedList {

    public JavaTokenList(String code) {
        try {
            StreamTokenizer st = new StreamTokenizer(new StringReader(code));
            init(st);
        } catch (IOException ex) {
            // Wrapped as SystemException so the constructor declares no checked exception.
            throw new SystemException(ex);
        }
    }

    private void init(StreamTokenizer st) throws IOException {
        defaultSyntax(st);

        while (st.nextToken() != StreamTokenizer.TT_EOF) {
            switch (st.ttype) {
                case StreamTokenizer.TT_NUMBER:
                    add(String.valueOf(st.nval));
                    break;
                case StreamTokenizer.TT_WORD:
                    add(st.sval);
                    break;
                // StreamTokenizer strips the quotes and resolves escape sequences in sval, so the
                // contents are escaped again before being stored.
                case '\"':
                    add (CodeWriter.stringWithNoWrap(st.sval));
                    break;
                case '\'':
                    add (CodeWriter.escapeChar(st.sval));
                    break;
                default:
                    add(new String(new char[] {(char)st.ttype}));
                    break;
            }
        }
    }

    /**
     * resetSyntax makes every character ordinary, so digits, letters, underscore, hyphen and dot
     * form one word class. As a result "a.b-1" is a single token, and with no comment characters
     * "//" yields two "/" tokens.
     */
    private void defaultSyntax(StreamTokenizer st) {
        st.resetSyntax();
        st.quoteChar('\'');
        st.quoteChar('\"');
        st.wordChars('0', '9');
        st.wordChars('a', 'z');
        st.wordChars('A', 'Z');
        st.wordChars('_','_');
        st.wordChars('-','-');
        st.wordChars('.','.');
        st.whitespaceChars(0, ' ');
        st.eolIsSignificant(false);
    }
}
