/*
 * Holds a SQL LIKE style pattern, where '_' matches one character and '%' any run of characters,
 * and tests strings against it. Both constructors store the pattern's text and then split it into
 * fragments once. match walks those fragments along a value's string form and recurses at each '%'
 * to try every split point. An optional one-character escape makes a following '_' or '%' literal
 * text.
 */
package com.sybase.djc.expression;

import java.util.ArrayList;

public class PatternValue implements Value
{
    /**
     * One parsed piece: a single-character wildcard, a wildcard for any run, or literal text held
     * in text.
     */
    static class Fragment {

	int type;
	String text;
	/**
	 * Set only on the final fragment, by initFragments.
	 */
	boolean last;

	public String toString() {

	    switch (type) {
	    case TYPE_ANY_CHAR:
		return "_";
	    case TYPE_ANY_TEXT:
		return "%";
	    case TYPE_MATCH_TEXT:
		return text;
	    default:
		return "?";
	    }
	}
    }

    private static final int TYPE_ANY_CHAR = 1;
    private static final int TYPE_ANY_TEXT = 2;
    private static final int TYPE_MATCH_TEXT = 3;
    private String _pattern;
    /**
     * '\0' means no escape was given; toString then omits the ESCAPE clause.
     */
    private char _escape;
    private ArrayList _fragments;

    public PatternValue(Value pattern) {

	_pattern = pattern.toString();
	_escape = '\0';
	initFragments();
    }

    /**
     * The escape must be exactly one character. Any other length, including empty, throws an
     * ErrorValue carrying ExpressionLog's message.
     */
    public PatternValue(Value pattern, Value escape) throws ErrorValue {

	String e = escape.toString();
	if (e.length() != 1) {
	    throw new ErrorValue(ExpressionLog.getInstance().errorIllegalPatternEscape(e));
	}
	_pattern = pattern.toString();
	_escape = e.charAt(0);
	initFragments();
    }

    public BooleanValue match(Value value) {

	return new BooleanValue(match(value.toString()));
    }

    /**
     * Always false here, and toNumber always gives 0, whatever the pattern.
     */
    public boolean booleanValue() throws ErrorValue {

	return false;
    }

    public Number toNumber() throws ErrorValue {

	return new Integer(0);
    }

    public String toString() {

	if (_escape == '\0') {
	    return "'" + _pattern + "'";
	} else {
	    return "'" + _pattern + "' ESCAPE '" + _escape + "'";
	}
    }

    public boolean isNumber() {

	return false;
    }

    public boolean isNull() {

	return false;
    }

    /**
     * Example with escape '\' and pattern a\_b%: 'a' and '\' are buffered, and the '_' then
     * replaces the '\', giving a_b. The '%' flushes MATCH a_b and adds ANY_TEXT. An escape at the
     * very end of the pattern stays in the text.
     */
    private void initFragments() {

	_fragments = new ArrayList();

	int n = _pattern.length();
	StringBuffer text = new StringBuffer();
	boolean escaped = false;

	for (int i = 0; i < n; i++) {

	    char c = _pattern.charAt(i);

	    // An escape just added to the buffer is replaced by the current character, so '_' or
	    // '%' after it is kept literally.
	    if (escaped) {
		escaped = false;
		text.setLength(text.length() - 1);
		text.append(c);
		continue;
	    }

	    if (c == '_') {

		initMatchText(text);

		Fragment f = new Fragment();
		f.type = TYPE_ANY_CHAR;
		_fragments.add(f);
		continue;
	    }

	    if (c == '%') {

		initMatchText(text);

		Fragment f = new Fragment();
		f.type = TYPE_ANY_TEXT;
		_fragments.add(f);
		continue;
	    }

	    // The escape character itself is buffered so that the next pass can overwrite it.
	    escaped = (c == _escape);
	    text.append(c);
	}

	// Flushes any trailing literal text before the final fragment is marked.
	initMatchText(text);

	n = _fragments.size();
	if (n > 0) {
	    Fragment f = (Fragment) _fragments.get(n - 1);
	    f.last = true;
	}
    }

    /**
     * An empty buffer adds nothing, so adjacent wildcards produce no empty text fragments. The
     * buffer is cleared afterwards for reuse.
     */
    private void initMatchText(StringBuffer text) {

	if (text.length() == 0) {
	    return;
	}

	Fragment f = new Fragment();
	f.type = TYPE_MATCH_TEXT;
	f.text = text.toString();
	_fragments.add(f);
	text.setLength(0);
    }

    private boolean match(String value) {

	int vn = value.length();
	int fn = _fragments.size();
	return match(value, 0, vn, 0, fn);
    }

    /**
     * Example: value abc against a%c. MATCH a moves vp to 1, and '%' moves fp to 2. At vp=1, c is
     * not at position 1 and the recursion fails; at vp=2, c matches and vp reaches 3, so the call
     * returns true.
     */
    private boolean match(
	String value, int vp, int vn, int fp, int fn) {

	while (true) {

	    // Once the value is used up it matches only if every remaining fragment is '%', which
	    // matches the empty rest here.
	    if (vp == vn) {
		for ( ; fp < fn; fp++) {
		    if (((Fragment) _fragments.get(fp)).type != TYPE_ANY_TEXT) {
			return false;
		    }
		}
		return true;
	    }
	    // Fragments are used up while value characters remain, so this returns false.
	    if (fp == fn) {
		return (vp == vn);
	    }

	    Fragment f = (Fragment) _fragments.get(fp);
	    switch (f.type) {

		case TYPE_ANY_CHAR:

		    if (vp > vn) {
			return false;
		    }

		    vp++;
		    fp++;
		    break;

		case TYPE_ANY_TEXT:

		    // A '%' that is the last fragment matches whatever remains.
		    if (++fp == fn) {
			return true;
		    }

		    // Tries the rest of the pattern from each start position; the first success ends the
		    // search.
		    for ( ; vp < vn; vp++) {
			if (match(value, vp, vn, fp, fn)) {
			    return true;
			}
		    }

		    return false;

		case TYPE_MATCH_TEXT:
		    // Literal text must appear exactly at vp; it advances vp by the text's length.
		    if (value.startsWith(f.text, vp)) {

			vp += f.text.length();
			fp++;

		    } else {
			return false;
		    }
	    }
	}
    }
}
