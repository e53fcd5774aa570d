/*
 * Lists the attributes applied to TieConnection. Abstract methods are delegated to the _conn
 * field, public and protected methods are traced, and each abstract format or warning method of
 * TieConnection is bound to a message template by its exact signature string. Each ${name}
 * placeholder uses a parameter name from that signature, so a signature string here and its
 * abstract declaration in TieConnection must be changed together.
 */
package com.sybase.djc.sql.tie;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * The unqualified helper calls in the array initializer, such as FormatMethod and LogMethod,
 * resolve to methods inherited through AttributeFactory.
 */
public class TieConnection$SA extends AttributeFactory {
    /**
     * There is one entry for each of the seventeen abstract methods declared at the end of
     * TieConnection. warnResultSetExpectIncomplete, the only void one, is bound with LogMethod and
     * a message rather than FormatMethod and a format.
     */
    public static final Attribute[] attributes = new Attribute[]{
        DelegateAbstractMethods().to("_conn"),
        TracePublicMethods(),
        TraceProtectedMethods(),
        FormatMethod("formatCreatingPrefetchTheory(java.lang.String tx)").format("creating prefetch theory for transaction ${tx}"),
        LogMethod("warnResultSetExpectIncomplete(java.lang.String query)").message("Warning: sqlResultSetExpect incomplete: ${query}"),
        FormatMethod("formatCannotMergeWhereClause()").format("cannot merge: suffix where clause is not of the form: table.alias = ?"),
        FormatMethod("formatCannotMergeWithoutMatch()").format("cannot merge: no column in suffix select list matches suffix where clause"),
        FormatMethod("formatCannotMergeEmptySelect()").format("cannot merge: empty select list in subquery"),
        FormatMethod("formatMergePrefixQuery(java.lang.String sql)").format("prefetch merge: prefix query = ${sql}"),
        FormatMethod("formatMergeSuffixQuery(java.lang.String sql)").format("prefetch merge: suffix query = ${sql}"),
        FormatMethod("formatMergeCombinedQuery(java.lang.String sql)").format("prefetch merge: combined query = ${sql}"),
        FormatMethod("formatPrefetchFromTo(java.lang.String from, java.lang.String to)").format("prefetch: ${from} -> ${to}"),
        FormatMethod("formatUsingParameterCorrelation()").format("prefetch merge: using parameter correlation"),
        FormatMethod("formatUsingResultCorrelation(int column)").format("prefetch merge: using result correlation (suffix query parameter matches prefix result column ${column})"),
        FormatMethod("formatRevisingPrefetchTheory(java.lang.String tx)").format("revising prefetch theory for transaction ${tx}"),
        FormatMethod("formatUsingPrefetchTheory(java.lang.String tx)").format("using prefetch theory for transaction ${tx}"),
        FormatMethod("formatPrefetchedRows(int rows)").format("# prefetched rows = ${rows}"),
        FormatMethod("formatPrefetchedRowsUnused(int rows, int percent)").format("# prefetched rows unused = ${rows} (${percent}%)"),
        FormatMethod("formatQueryRoundTripsRevisingTheory(int trips)").format("# query round trips = ${trips} (revising prefetch theory)"),
        FormatMethod("formatQueryRoundTripsUsingTheory(int trips)").format("# query round trips = ${trips} (using prefetch theory)"),
    };

}
