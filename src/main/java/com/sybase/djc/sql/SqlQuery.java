/*
 * Parses one SELECT statement into separate lists: select items, INTO targets, FROM tables, WHERE
 * tokens with nested sub-selects parsed as their own SqlQuery objects, plus the trailing GROUP
 * BY/ORDER BY text. Instances come from getInstance, which runs init once on the new object; the
 * parse methods then fill the private lists, which every other method reads or edits. bindAll adds
 * INTO targets and select columns for persistent fields, and avoidAliasOverlap renames alias
 * fragments in place. toString and the *AsString methods turn the current lists back into SQL
 * text.
 */
package com.sybase.djc.sql;

import com.sybase.djc.Component;
import com.sybase.djc.attributes.AttributeList;
import com.sybase.djc.attributes.PersistentObjectAttribute;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class SqlQuery {

    public static final Component component = new Component(SqlQuery.class);
    /**
     * Type value that getAliasFragments sets on a WHERE fragment found just before a "." token.
     */
    public static final int ALIAS = 1;

    /**
     * init appends to the select, into and from lists, so it must run only once per instance; this
     * method is the one place that calls it.
     */
    public static SqlQuery getInstance(String sql) {

	SqlQuery query;

	query = (SqlQuery) component.getInstance();

	query.init(sql);

	return query;
    }

    /**
     * One select-list item. It is an inner class so that addQuotes can read the owning query's
     * _addQuotes flag.
     */
    public class Result {

	public String prefix;
	public Fragment alias;
	public String column;

	/**
	 * The prefix is trimmed and keeps its '=', so "x = t.name" renders as "x =t.name".
	 */
	public String toString() {

	    if (prefix != null) {
		return prefix + getColumnWithAlias();
	    } else {
		return getColumnWithAlias();
	    }
	}

	public String getColumnWithAlias() {

	    if (alias != null) {
		return alias.text + "." + addQuotes(column);
	    }

	    return addQuotes(column);
	}

	/**
	 * A single quoted column at parse time turns on quoting for every column the query renders.
	 */
	public String addQuotes(String name) {

	    if (_addQuotes) {
		return '"' + name + '"';
	    }

	    return name;
	}
    }

    /**
     * parseIntoClause strips the leading ':' and toString puts it back, so parsing and rendering
     * give the same target.
     */
    public static class Into {

	public String field;

	public String toString() {

	    return ":" + field;
	}
    }

    public static class From {

	public String syntax;
	public String table;
	public Fragment alias;

	/**
	 * A renamed alias shows up only in the table-plus-alias form; items without an alias render
	 * their original syntax.
	 */
	public String toString() {

	    if (alias != null) {
		return table + " " + alias.text;
	    } else {
		return syntax;
	    }
	}
    }

    /**
     * A token of WHERE text or an alias name. The same object sits both in the query's lists and
     * in the getAliasFragments result, so changing text changes what gets rendered.
     */
    public static class Fragment {

	public int type;
	public String text;

	public Fragment(String text) {

	    this.text = text;
	}

	public String toString() {

	    return "Fragment: " + text;
	}
    }

    /**
     * Stands in the WHERE fragment list for a parenthesised sub-select; the parentheses stay as
     * separate fragments around it.
     */
    public static class SubQuery {

	public SqlQuery query;

	SubQuery(SqlQuery query) {

	    this.query = query;
	}

	public String toString() {

	    return "SubQuery: " + query;
	}
    }

    private boolean _selectDistinct = false;
    private boolean _addQuotes = false;
    /**
     * Kept parallel with _intoClause by index: the i-th INTO target receives the i-th select item,
     * and bindAll depends on this.
     */
    private List _selectList = new ArrayList();
    private List _intoClause = new ArrayList();
    private List _fromClause = new ArrayList();
    private boolean _holdlock;
    private boolean _updlock;
    private List _whereClause = new ArrayList();
    /**
     * Everything from the first " group by " or " order by " onward, appended verbatim when
     * rendering.
     */
    private String _otherStuff = null;

    /**
     * Each alias text that also occurs in that query gets the first free name "T1", "T2", ... that
     * is not used by that query. thisAliasMap keeps the old-to-new mapping, so every fragment with
     * the same old text gets the same new name. Example: this has [a, a, b] and that has [a, T1]:
     * T1 is taken, so both a become T2, and b stays unchanged.
     */
    public void avoidAliasOverlap(SqlQuery that) {

	List thisAliases = this.getAliasFragments();
	List thatAliases = that.getAliasFragments();

	HashMap thatAliasMap = new HashMap();

	for (Iterator i = thatAliases.iterator(); i.hasNext();) {
	    Fragment alias = (Fragment) i.next();

	    thatAliasMap.put(alias.text, alias.text);
	}

	HashMap thisAliasMap = new HashMap();

	int aliasNumber = 1;

	for (Iterator i = thisAliases.iterator(); i.hasNext();) {
	    Fragment alias = (Fragment) i.next();

	    if (thatAliasMap.get(alias.text) != null) {
		String newAlias = (String) thisAliasMap.get(alias.text);

		if (newAlias == null) {
		    for (;;) {
			newAlias = "T" + aliasNumber;

			if (thatAliasMap.get(newAlias) == null) {
			    thisAliasMap.put(alias.text, newAlias);
			    aliasNumber++;
			    break;
			}

			aliasNumber++;
		    }
		}

		alias.text = newAlias;
	    }
	}
    }

    /**
     * Returns true only if the select list or the INTO list grew, so callers re-render only when
     * the SQL actually changed.
     */
    public boolean bindAll(PersistentField[] pfields, Component coComponent) {

	// These sizes are taken before any change and compared at the end to produce the return value.
	int selectListSizeBefore = _selectList.size();
	int intoClauseSizeBefore = _intoClause.size();

	/*
	 * Find and bind to the columns which do not have an explicit binding
	 * (INTO clause).
	 */
	if (_selectList.size() > _intoClause.size()) {
	    // Select items at positions at or past the current INTO size have no explicit target, so
	    // this loop binds them in order.
	    for (int i = _intoClause.size(), isize = _selectList.size(); i < isize; i++) {
		Result result = (Result) _selectList.get(i);

		// Builds the quoted form so that a field column stored as "\"name\"" still matches the
		// select column name.
		String resultColumnWithQuotes = result.column;

		if (!resultColumnWithQuotes.startsWith("\"")) {
		    resultColumnWithQuotes = "\"" + resultColumnWithQuotes;
		}

		if (!resultColumnWithQuotes.endsWith("\"")) {
		    resultColumnWithQuotes += "\"";
		}

		boolean bound = false;

		for (int j = 0; j < pfields.length; j++) {
		    PersistentField pf = pfields[j];

		    if (!pf.column.equals(result.column) && !pf.column.equals(resultColumnWithQuotes)) {
			continue;
		    }

		    Into into = new Into();

		    into.field = pf.name;

		    _intoClause.add(into);

		    bound = true;

		    break;
		}

		// The "???" placeholder keeps the two lists aligned by index when no field matches.
		if (!bound) {
		    Into into = new Into();

		    into.field = "???";

		    _intoClause.add(into);
		}
	    }
	}

	for (int i = 0; i < pfields.length; i++) {
	    PersistentField pf = pfields[i];

	    // Copies and skipped fields never get a select column of their own.
	    if (pf.copyOf != null || pf.skipMe) {
		continue;
	    }

	    int selectListSize = _selectList.size();
	    boolean found = false;

	    for (int j = 0; j < selectListSize; j++) {
		Result result = (Result) _selectList.get(j);

		String resultColumnWithQuotes = result.column;

		if (!resultColumnWithQuotes.startsWith("\"")) {
		    resultColumnWithQuotes = "\"" + resultColumnWithQuotes;
		}

		if (!resultColumnWithQuotes.endsWith("\"")) {
		    resultColumnWithQuotes += "\"";
		}

		if (result.column.equals(pf.column) || resultColumnWithQuotes.equals(pf.column)) {
		    found = true;

		    break;
		}
	    }

	    if (!found) {
		Result result = new Result();

		// Quotes are stripped here because rendering adds them back only when _addQuotes is set.
		result.column = StringUtil.removeDoubleQuotes(pf.column);

		Into into = new Into();

		into.field = pf.name;

		_selectList.add(result);
		_intoClause.add(into);
	    }
	}

	if (coComponent != null) {
	    String vc = null;

	    AttributeList list = coComponent.getAttributes();

	    PersistentObjectAttribute poa;

	    poa = (PersistentObjectAttribute) list.find(PersistentObjectAttribute.class);

	    if (poa != null) {
		vc = poa.getVersionColumn();
	    }

	    // The version column is bound to the "$version" target; it is added only when the
	    // component has a PersistentObjectAttribute that names a version column.
	    if (vc != null) {
		Result result = new Result();

		result.column = vc;

		Into into = new Into();

		into.field = "$version";

		_selectList.add(result);
		_intoClause.add(into);
	    }
	}

	int selectListSizeAfter = _selectList.size();
	int intoClauseSizeAfter = _intoClause.size();

	if (selectListSizeAfter != selectListSizeBefore || intoClauseSizeAfter != intoClauseSizeBefore) {
	    return true;
	} else {
	    return false;
	}
    }

    /**
     * Rendering then leaves out the holdlock and updlock keywords.
     */
    public void clearFromLock() {

	_holdlock = false;
	_updlock = false;
    }

    /**
     * The map works as a set keyed and valued by table name, and it also collects tables from
     * WHERE sub-selects recursively.
     */
    public Map getAllTableNames() {

	HashMap tableNames;

	tableNames = new HashMap();

	for (Iterator it = _fromClause.iterator(); it.hasNext();) {
	    From from = (From) it.next();

	    tableNames.put(from.table, from.table);
	}

	for (Iterator it = _whereClause.iterator(); it.hasNext();) {
	    Object fro = it.next();

	    if (fro instanceof SubQuery) {
		SubQuery subQuery = (SubQuery) fro;

		tableNames.putAll(subQuery.query.getAllTableNames());
	    }
	}

	return tableNames;
    }

    /**
     * This and the next three getters return the live internal lists, so edits by callers change
     * what is rendered.
     */
    public List getSelectList() {

	return _selectList;
    }

    public List getIntoClause() {

	return _intoClause;
    }

    public List getFromClause() {

	return _fromClause;
    }

    public List getWhereClause() {

	return _whereClause;
    }

    public void clearOtherStuff() {

	_otherStuff = null;
    }

    /**
     * WHERE fragments are concatenated without separators because the scanner keeps every
     * character, whitespace included.
     */
    public String toString() {

	StringBuffer sb = new StringBuffer();

	sb.append("select ");

	if (_selectDistinct) {
	    sb.append("distinct ");
	}

	sb.append(formatList(_selectList));

	if (_intoClause.size() != 0) {
	    sb.append(" into ");
	    sb.append(formatList(_intoClause));
	}

	sb.append(" from ");
	sb.append(formatList(_fromClause));

	if (_holdlock) {
	    sb.append(" holdlock");
	}

	if (_updlock) {
	    sb.append(" updlock");
	}

	if (_whereClause.size() != 0) {
	    sb.append(" where ");
	    sb.append(formatFragmentList(_whereClause));
	}

	if (_otherStuff != null) {
	    sb.append(" ");
	    sb.append(_otherStuff);
	}

	return sb.toString();
    }

    public String getSelectListAsString() {

	StringBuffer sb = new StringBuffer();

	sb.append("select ");

	if (_selectDistinct) {
	    sb.append("distinct ");
	}

	sb.append(formatList(_selectList));

	return sb.toString();
    }

    public String getIntoClauseAsString() {

	StringBuffer sb = new StringBuffer();

	if (_intoClause.size() != 0) {
	    sb.append(" into ");
	    sb.append(formatList(_intoClause));
	}

	return sb.toString();
    }

    /**
     * Unlike toString, this omits the holdlock and updlock keywords.
     */
    public String getFromClauseAsString() {

	StringBuffer sb = new StringBuffer();

	sb.append(" from ");
	sb.append(formatList(_fromClause));

	return sb.toString();
    }

    public String getWhereClauseAsString() {

	StringBuffer sb = new StringBuffer();

	if (_whereClause.size() != 0) {
	    sb.append(" where ");
	    sb.append(formatFragmentList(_whereClause));
	}

	if (_otherStuff != null) {
	    sb.append(" ");
	    sb.append(_otherStuff);
	}

	return sb.toString();
    }

    public String formatFragmentList(List fragments) {

	StringBuffer sb = new StringBuffer();

	for (Iterator it = fragments.iterator(); it.hasNext();) {
	    Object object = it.next();

	    // A sub-select is rendered through its own toString, and the surrounding fragments supply
	    // the parentheses.
	    if (object instanceof SubQuery) {
		SubQuery subQuery = (SubQuery) object;

		sb.append(subQuery.query.toString());
	    } else {
		Fragment fragment = (Fragment) object;

		sb.append(fragment.text);
	    }
	}

	return sb.toString();
    }

    /**
     * Clauses are cut off from the end backwards (tail, WHERE, FROM, INTO, select list), each at
     * its first occurrence in a lowercased copy. The offsets found there are then used to cut the
     * original text, so identifiers keep their case.
     */
    protected void init(String sql) {

	sql = sql.trim();

	String lsql = sql.toLowerCase();

	int poGroupBy = lsql.indexOf(" group by ");

	if (poGroupBy == -1) {
	    poGroupBy = Integer.MAX_VALUE;
	}

	int poOrderBy = lsql.indexOf(" order by ");

	if (poOrderBy == -1) {
	    poOrderBy = Integer.MAX_VALUE;
	}

	int poSomeOther = Integer.MAX_VALUE;
	int pos = Math.min(poGroupBy, Math.min(poOrderBy, poSomeOther));

	// Example: "select a from t order by a" gives _otherStuff "order by a" and leaves "select a
	// from t".
	if (pos != Integer.MAX_VALUE) {
	    _otherStuff = sql.substring(pos).trim();

	    sql = sql.substring(0, pos).trim();
	    lsql = sql.toLowerCase();
	}

	pos = lsql.indexOf(" where ");

	if (pos != -1) {
	    // 7 is the length of " where "; later the 6 and 7 and 9 are the lengths of " from ", "
	    // into ", "select " and "distinct ".
	    String whereSyntax = sql.substring(pos + 7);

	    sql = sql.substring(0, pos).trim();
	    lsql = sql.toLowerCase();

	    parseWhereClause(whereSyntax);
	}

	pos = lsql.indexOf(" from ");

	if (pos != -1) {
	    String fromSyntax = sql.substring(pos + 6);
	    String lfromSyntax = fromSyntax.toLowerCase();

	    sql = sql.substring(0, pos).trim();
	    lsql = sql.toLowerCase();

	    // A trailing lock keyword sets its flag, and beforeLast drops it so that it is not parsed
	    // as a table alias.
	    if (lfromSyntax.endsWith(" holdlock")) {
		_holdlock = true;

		fromSyntax = StringUtil.beforeLast(" ", fromSyntax);
	    }

	    if (lfromSyntax.endsWith(" updlock")) {
		_updlock = true;

		fromSyntax = StringUtil.beforeLast(" ", fromSyntax);
	    }

	    parseFromClause(fromSyntax);
	}

	pos = lsql.indexOf(" into ");

	if (pos != -1) {
	    String intoSyntax = sql.substring(pos + 6);

	    sql = sql.substring(0, pos).trim();
	    lsql = sql.toLowerCase();

	    parseIntoClause(intoSyntax);
	}

	// If the remaining text does not start with "select ", the select list stays empty.
	if (lsql.startsWith("select ")) {
	    sql = sql.substring(7).trim();
	    lsql = sql.toLowerCase();

	    if (lsql.startsWith("distinct ")) {
		_selectDistinct = true;
		sql = sql.substring(9).trim();
	    }

	    parseSelectList(sql);
	}
    }

    /**
     * Text up to and including the first '=' becomes the prefix, and the first '.' splits off the
     * alias. A leading quote turns on quoting for the whole query; for example, t."Name" gives
     * alias t and column Name.
     */
    protected void parseSelectList(String sql) {

	List list = ListUtil.getCommaSeparatedList(sql);

	for (Iterator it = list.iterator(); it.hasNext();) {
	    Result result = new Result();

	    sql = (String) it.next();
	    sql = sql.trim();

	    int pos = sql.indexOf('=');

	    if (pos != -1) {
		result.prefix = sql.substring(0, pos + 1).trim();
		result.column = sql.substring(pos + 1).trim();
	    } else {
		result.column = sql;
	    }

	    int dot = result.column.indexOf('.');

	    if (dot != -1) {
		result.alias = new Fragment(result.column.substring(0, dot));
		result.column = result.column.substring(dot + 1);
	    }

	    if (result.column.startsWith("\"")) {
		_addQuotes = true;

		result.column = StringUtil.removePrefix(result.column, "\"");
		result.column = StringUtil.removeSuffix(result.column, "\"");
	    }

	    _selectList.add(result);
	}
    }

    protected void parseFromClause(String sql) {

	List list = ListUtil.getCommaSeparatedList(sql);

	for (Iterator it = list.iterator(); it.hasNext();) {
	    sql = (String) it.next();
	    sql = sql.trim();

	    List list2 = new ArrayList();

	    // The join phrases are matched case-sensitively. Only the two table items are kept, and
	    // the ON condition is dropped.
	    if (sql.indexOf(" left outer join ") != -1) {
		String one;
		String two;

		one = StringUtil.beforeFirst(" left outer join ", sql);
		two = StringUtil.afterFirst(" left outer join ", sql);
		two = StringUtil.beforeFirst(" on ", two);

		list2.add(one.trim());
		list2.add(two.trim());
	    } else if (sql.indexOf(" right outer join ") != -1) {
		String one;
		String two;

		one = StringUtil.beforeFirst(" right outer join ", sql);
		two = StringUtil.afterFirst(" right outer join ", sql);
		two = StringUtil.beforeFirst(" on ", two);

		list2.add(one.trim());
		list2.add(two.trim());
	    } else if (sql.indexOf(" inner join ") != -1) {
		String one;
		String two;

		one = StringUtil.beforeFirst(" inner join ", sql);
		two = StringUtil.afterFirst(" inner join ", sql);
		two = StringUtil.beforeFirst(" on ", two);

		list2.add(one.trim());
		list2.add(two.trim());
	    } else {
		list2.add(sql);
	    }

	    for (Iterator it2 = list2.iterator(); it2.hasNext();) {
		sql = (String) it2.next();

		From from = new From();

		from.syntax = sql;

		// The last space separates the alias: "customer c" gives table customer and alias c, while
		// "customer" has no alias.
		int pos = sql.lastIndexOf(' ');

		if (pos != -1) {
		    from.alias = new Fragment(sql.substring(pos + 1).trim());
		    sql = sql.substring(0, pos).trim();
		}

		from.table = sql;

		_fromClause.add(from);
	    }
	}
    }

    protected void parseIntoClause(String sql) {

	List list = ListUtil.getCommaSeparatedList(sql);

	for (Iterator it = list.iterator(); it.hasNext();) {
	    Into into = new Into();

	    sql = (String) it.next();
	    sql = sql.trim();

	    sql = StringUtil.removePrefix(sql, ":");

	    into.field = sql;

	    _intoClause.add(into);
	}
    }

    /**
     * This replaces the WHERE list rather than appending to it.
     */
    protected void parseWhereClause(String sql) {

	List list = getQueryFragments(sql);

	_whereClause = list;
    }

    protected void addFragment(List fragments, StringBuffer sb) {

	// An empty buffer is ignored, so back-to-back split points do not produce empty fragments.
	if (sb.length() == 0) {
	    return;
	}

	Fragment fragment = new Fragment(sb.toString());

	sb.setLength(0);
	fragments.add(fragment);
    }

    /**
     * Splits text into fragments while keeping every character. A quoted literal becomes one
     * fragment, and parentheses and the punctuation . , = ? each stand alone. A change between
     * identifier and non-identifier characters starts a new fragment. Example: "t.id = ?" gives
     * "t", ".", "id", " ", "=", " ", "?".
     */
    protected List getQueryFragments(String sql) {

	List fragments = new ArrayList();

	StringBuffer fragment = new StringBuffer();

	boolean inSingleQuotes = false;
	boolean inDoubleQuotes = false;
	int inParensLevel = 0;

	int subQueryLevel = -1;
	int subQueryBegin = -1;
	int subQueryEnd = -1;

	for (int i = 0, isize = sql.length(); i < isize; i++) {
	    char ch = sql.charAt(i);

	    boolean sbefore = false;
	    boolean safter = false;

	    if (inSingleQuotes) {
		if (ch == '\'') {
		    inSingleQuotes = false;
		    safter = true;
		}
	    } else if (inDoubleQuotes) {
		if (ch == '"') {
		    inDoubleQuotes = false;
		    safter = true;
		}
	    } else {
		if (ch == '\'') {
		    inSingleQuotes = true;
		    sbefore = true;
		} else if (ch == '"') {
		    inDoubleQuotes = true;
		    sbefore = true;
		} else if (ch == '(') {
		    sbefore = true;
		    safter = true;

		    inParensLevel++;

		    String substr = sql.substring(i + 1).trim().toLowerCase();

		    // The span of a parenthesised select is recorded so that it can be parsed as its own
		    // query after the scan.
		    if (substr.startsWith("select ") && inParensLevel > subQueryLevel) {
			subQueryLevel = inParensLevel;
			subQueryBegin = i + 1;
			subQueryEnd = -1;
		    }
		} else if (ch == ')') {
		    sbefore = true;
		    safter = true;

		    if (inParensLevel == subQueryLevel && subQueryEnd == -1) {
			subQueryEnd = i - 1;
		    }

		    inParensLevel--;
		} else if (i > 1 && Character.isUnicodeIdentifierPart(sql.charAt(i - 1)) != Character.isUnicodeIdentifierPart(ch)) {
		    sbefore = true;
		} else if (ch == '.' || ch == ',' || ch == '=' || ch == '?') {
		    sbefore = true;
		    safter = true;
		}
	    }

	    if (sbefore) {
		addFragment(fragments, fragment);
	    }

	    fragment.append(ch);

	    if (safter) {
		addFragment(fragments, fragment);
	    }
	}

	// A parenthesised sub-select was found: re-split the text around it
	// and keep the sub-select as a parsed query.
	if (subQueryBegin != -1 && subQueryEnd != -1) {
	    List list1;
	    List list2;
	    String subQuerySyntax;
	    SqlQuery sqlQuery;

	    // The head keeps the '(' and the tail keeps the ')'; the tail is scanned again, which
	    // picks up any later sub-selects.
	    list1 = getQueryFragments(sql.substring(0, subQueryBegin));
	    list2 = getQueryFragments(sql.substring(subQueryEnd + 1));
	    subQuerySyntax = sql.substring(subQueryBegin, subQueryEnd + 1);
	    // Parsing the sub-select runs init again, so sub-selects nested inside it are handled
	    // recursively.
	    sqlQuery = SqlQuery.getInstance(subQuerySyntax);

	    fragments.clear();
	    fragments.addAll(list1);
	    fragments.add(new SubQuery(sqlQuery));
	    fragments.addAll(list2);

	    return fragments;
	}

	addFragment(fragments, fragment);

	return fragments;
    }

    /**
     * Returns the actual Fragment objects, not copies, from the select items, FROM items, WHERE
     * fragments placed before ".", and sub-selects. This is what lets avoidAliasOverlap rename
     * aliases in place.
     */
    protected List getAliasFragments() {

	List list = new ArrayList();

	Fragment before = null;

	for (Iterator it = _selectList.iterator(); it.hasNext();) {
	    Result result = (Result) it.next();

	    if (result.alias != null) {
		list.add(result.alias);
	    }
	}

	for (Iterator it = _fromClause.iterator(); it.hasNext();) {
	    From from = (From) it.next();

	    if (from.alias != null) {
		list.add(from.alias);
	    }
	}

	for (Iterator it = _whereClause.iterator(); it.hasNext();) {
	    Object object = it.next();

	    if (object instanceof SubQuery) {
		SubQuery subQuery = (SubQuery) object;

		list.addAll(subQuery.query.getAliasFragments());

		// Resetting before stops a fragment from before the sub-select being paired with a "."
		// that comes after it.
		before = null;

		continue;
	    }

	    Fragment fragment = (Fragment) object;

	    // the fragment in front of a "." is a table alias
	    if (fragment.text.equals(".") && (before != null)) {
		before.type = ALIAS;

		list.add(before);
	    }

	    before = fragment;
	}

	return list;
    }

    /**
     * Used for the select, INTO and FROM lists; WHERE uses formatFragmentList because its
     * fragments already carry their separators.
     */
    protected String formatList(List list) {

	return ListUtil.formatCommaSeparatedList(list);
    }
}
