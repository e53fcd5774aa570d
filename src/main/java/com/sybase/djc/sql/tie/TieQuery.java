/*
 * Holds one SQL statement's text, its parameter values and a per-column record of which typed
 * getter read its result, and compares its parameters with another query's parameters or result
 * row. setParameter fills a 1-based list. allParametersMatchResultOf looks at the first row of
 * another query's observed results, tries each column offset, and stores the offset that matched
 * in resultMatchOffset. setResultSetColumnCount must run before setResultSetExpect because it
 * allocates the expect array; getResultSetExpectComplete then reports whether every column has a
 * nonzero code.
 */
package com.sybase.djc.sql.tie;

import com.sybase.djc.sql.SqlInfo;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

public class TieQuery {

    public String sql;
    public String batchSql;
    public SqlInfo sqlInfo;
    public int id;
    public ArrayList parameters;
    public TieQueryBatch inBatch; // or null
    public boolean tieWithResult;
    public int parameterMatchColumn; // matching param get from a result row
    public int resultMatchOffset;
    public TieResultSetObserver resultSet;

    // result set metadata + result set value history
    public int resultSetColumnCount;
    public int[] resultSetExpect;
    public boolean resultSetExpectComplete = false;

    public TieQuery(int id, String sql, SqlInfo sqlInfo) {
        this.id = id;
        this.sql = sql;
        this.sqlInfo = sqlInfo;
        this.parameters = new ArrayList(4);
    }

    /**
     * The index is 1-based as in JDBC, and the list is padded with nulls up to it. Setting index 3
     * on an empty list adds three nulls and then replaces slot 2, so earlier parameters that were
     * never set stay null.
     */
    public void setParameter(int index, Object value) {
        while (parameters.size() < index) {
            parameters.add(null);
        }
        parameters.set(index - 1, value);
    }

    /**
     * Returns true only when both queries have the same parameter count and that count is at most
     * one, so two queries with no parameters match.
     */
    public boolean allParametersMatch(TieQuery that) {
        int n = parameters.size();
        if (n != that.parameters.size()) {
            return false;
        }
        if (n > 1) { // only single-parameter queries are compared
            return false;
        }
        for (int i = 0; i < n ; i++) {
            Object x = this.parameters.get(i);
            Object y = that.parameters.get(i);
            if (!same(x, y)) {
                return false;
            }
        }
        return true;
    }

    /**
     * that.resultSet must be non-null; a result with no rows gives false.
     */
    public boolean allParametersMatchResultOf(TieQuery that) {
        TieRowSet rows = that.resultSet.getRows();
        // only the first result row is considered
        Iterator i = rows.iterator();
        if (i.hasNext()) {
            TieRow row = (TieRow)i.next();
            if (allParametersMatchResultOf(row)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Slides this query's parameters along the row as one contiguous run. With a 5-column row and
     * 2 parameters, offsets 0 to 3 are tried and the first match wins. If there are more
     * parameters than columns, maxOffset is negative and nothing is tried. With no parameters,
     * offset 0 matches at once.
     */
    public boolean allParametersMatchResultOf(TieRow row) {
        int minOffset = 0;
        int maxOffset = row.size() - parameters.size();
        for (int offset = minOffset; offset <= maxOffset; offset++) {
            if (allParametersMatchAtOffset(row, offset)) {
                this.resultMatchOffset = offset;
                return true;
            }
        }
        return false;
    }

    public boolean allParametersMatchAtOffset(TieRow row, int offset) {
        int n = parameters.size();
        for (int i = 0; i < n; i++) {
            Object y = row.get(i + offset);
            Object x = this.parameters.get(i);
            if (!same(x, y)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Allocates a new zero-filled expect array, replacing any earlier one.
     */
    public void setResultSetColumnCount(ResultSet rs) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        resultSetColumnCount = md.getColumnCount();
        resultSetExpect = new int[resultSetColumnCount];
    }

    /**
     * index is 1-based; expect is one of the TieResultSet.expect_ codes.
     */
    public void setResultSetExpect(int index, int expect) throws SQLException {
        resultSetExpect[index - 1] = expect;
    }

    /**
     * A zero entry means that column was never read. Once completion is reached it is cached and
     * not checked again. Returns false before setResultSetColumnCount has run, while a zero-column
     * result counts as complete because the loop finds no zero.
     */
    public boolean getResultSetExpectComplete() {
        if (resultSetExpectComplete) {
            return true;
        }
        if (resultSetExpect != null) {
            boolean allSet = true;
            for (int i = 0; i < resultSetExpect.length; i++) {
                if (resultSetExpect[i] == 0) {
                    allSet = false;
                    break;
                }
            }
            if (allSet) {
                resultSetExpectComplete = true;
                return true;
            }
            return false;
        }
        else {
            return false;
        }
    }

    /**
     * Values of different classes never match, so Integer 1 and Long 1 differ; two nulls match,
     * and otherwise equals decides.
     */
    public boolean same(Object x, Object y) {
        if (x == y) {
            return true;
        }
        else if (x == null || y == null) {
            return false;
        }
        else if (x.getClass() != y.getClass()) {
            return false;
        }
        else {
            return x.equals(y);
        }
    }

    public String toString() {
        return "TieQuery:{" + sql + "}";
    }
}
