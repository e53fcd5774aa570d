/*
 * An ArrayList of string tokens that can be tested ahead of a position: each match overload checks
 * that the tokens starting at index equal the given strings in order. It returns false rather than
 * throwing when the run would pass the end.
 */
package com.sybase.djc.xml.dtd;

import java.util.ArrayList;

public class DtdTokenList extends ArrayList {

    public String tokenAt(int index) {
        return (String)get(index);
    }

    public boolean match(int index, String token) {
        int n = super.size();
        return (index < n && tokenAt(index).equals(token));
    }

    public boolean match(int index, String token1, String token2) {
        return match(index, token1) && match(index + 1, token2);
    }

    public boolean match(int index, String token1, String token2, String token3) {
        return match(index, token1) && match(index + 1, token2) && match(index + 2, token3);
    }

    public boolean match(int index, String token1, String token2, String token3, String token4) {
        return match(index, token1) && match(index + 1, token2) && match(index + 2, token3) && match(index + 3, token4);
    }

}
