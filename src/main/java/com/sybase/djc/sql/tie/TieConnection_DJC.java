/*
 * Adds optional call tracing to a TieConnection and exposes the rest of the java.sql.Connection
 * API. Methods that the superclass defines for queries, result sets, correlations, prefetch
 * theory, merging, commit, rollback and auto-commit are overridden. Each override calls the
 * superclass inside a TraceLog enter/exit bracket, which is active only when that method's static
 * switch is on. Most other JDBC operations, such as statement creation, metadata, savepoints,
 * client info and schema, go straight to the inherited _conn field and are never traced. A set of
 * format methods builds the English log text for prefetch and merge events, and one warning method
 * takes its text from a message bundle.
 */
package com.sybase.djc.sql.tie;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;
import com.sybase.djc.log.TraceLog;
import com.sybase.djc.sql.DataSource;
import com.sybase.djc.sql.SqlInfo;
import com.sybase.djc.transaction.Transaction;
import com.sybase.djc.transaction.TransactionContext;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.FormatBuffer;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Traced variant of TieConnection: selected operations are wrapped with
 * trace enter/exit calls, plain JDBC operations delegate to the underlying connection.
 */
public final class TieConnection_DJC extends TieConnection
{
  /**
   * Each trace switch is read once from TraceLog when the class initializes and is final, so
   * changing the trace setting later has no effect on an already loaded class; when a switch is
   * false, the method's only added cost is a few boolean tests.
   */
  private static final boolean traceAddQuery = TraceLog.trace("com.sybase.djc.sql.tie.TieConnection.addQuery");
  private static final boolean traceAddResultSet = TraceLog.trace("com.sybase.djc.sql.tie.TieConnection.addResultSet");
  private static final boolean traceClearInfo = TraceLog.trace("com.sybase.djc.sql.tie.TieConnection.clearInfo");
  private static final boolean traceCommit = TraceLog.trace("com.sybase.djc.sql.tie.TieConnection.commit");
  private static final boolean traceFindParameterCorrelation = TraceLog.trace("com.sybase.djc.sql.tie.TieConnection.findParameterCorrelation");
  private static final boolean traceFindResultCorrelation = TraceLog.trace("com.sybase.djc.sql.tie.TieConnection.findResultCorrelation");
  private static final boolean traceGetCurrentTransactionOrNull = TraceLog.trace("com.sybase.djc.sql.tie.TieConnection.getCurrentTransactionOrNull");
  private static final boolean traceGetTheory = TraceLog.trace("com.sybase.djc.sql.tie.TieConnection.getTheory");
  private static final boolean traceInit = TraceLog.trace("com.sybase.djc.sql.tie.TieConnection.init");
  private static final boolean traceMerge = TraceLog.trace("com.sybase.djc.sql.tie.TieConnection.merge");
  private static final boolean tracePrefetchAllowed = TraceLog.trace("com.sybase.djc.sql.tie.TieConnection.prefetchAllowed");
  /**
   * This switch reads the same key as tracePrefetchAllowed, so both prefetchAllowed overloads are
   * turned on or off together and their trace output carries the same method name.
   */
  private static final boolean tracePrefetchAllowedQueries = TraceLog.trace("com.sybase.djc.sql.tie.TieConnection.prefetchAllowed");
  private static final boolean tracePrepareStatement = TraceLog.trace("com.sybase.djc.sql.tie.TieConnection.prepareStatement");
  private static final boolean traceRemoveSpaceFragments = TraceLog.trace("com.sybase.djc.sql.tie.TieConnection.removeSpaceFragments");
  private static final boolean traceReviseTheory = TraceLog.trace("com.sybase.djc.sql.tie.TieConnection.reviseTheory");
  private static final boolean traceRollback = TraceLog.trace("com.sybase.djc.sql.tie.TieConnection.rollback");
  private static final boolean traceSetAutoCommit = TraceLog.trace("com.sybase.djc.sql.tie.TieConnection.setAutoCommit");

  /**
   * The logger is obtained for TieConnection.class rather than this class, so warnings from
   * warnResultSetExpectIncomplete appear under the superclass's log name.
   */
  static Log log = LogManager.getInstance().getLog(TieConnection.class);


  /**
   * All traced overrides follow this shape: enter and indent, call super, undo the indent in a
   * finally block, then log exit with the result or with the exception. Only the switch, the name
   * and the argument array differ between them.
   */
  public void addQuery(final TieQuery query)
  {
    // The outer try covers the enter call, the indent change and the superclass call, so a
    // Throwable from any of them reaches the exception trace below.
    try
    {
      if (traceAddQuery)
      {
        // The argument array is built only when tracing is on, so the untraced path allocates
        // nothing.
        TraceLog.enter("com.sybase.djc.sql.tie.TieConnection.addQuery", new Object[] {query});
        // Raises the trace indent so nested traced calls made by super.addQuery are logged beneath
        // this entry; the finally block below applies the matching -2.
        TraceLog.setIndent(2);
      }
      try
      {
        super.addQuery(query);
      }
      finally
      {
        if (traceAddQuery)
        {
          TraceLog.setIndent(-2);
        }
      }
    }
    catch (Throwable ex)
    {
      if (traceAddQuery)
      {
        TraceLog.exitWithException("com.sybase.djc.sql.tie.TieConnection.addQuery", ex);
      }
      // The throw keyword before ExceptionUtil.rethrow lets the compiler treat this branch as
      // ending here, which keeps the method's signature free of checked exceptions.
      throw ExceptionUtil.rethrow(ex);
    }
    // Reached only when no exception was thrown, so exactly one of exit or exitWithException is
    // logged for each traced entry.
    if (traceAddQuery)
    {
      TraceLog.exit("com.sybase.djc.sql.tie.TieConnection.addQuery");
    }
  }


  /**
   * Traced pass-through of the superclass's registration of a result set under a query and a key;
   * all three arguments are recorded on entry in the order given.
   */
  public void addResultSet(final TieQuery query, final Object key, final TieResultSet resultSet)
  {
    try
    {
      if (traceAddResultSet)
      {
        TraceLog.enter("com.sybase.djc.sql.tie.TieConnection.addResultSet", new Object[] {query, key, resultSet});
        TraceLog.setIndent(2);
      }
      try
      {
        super.addResultSet(query, key, resultSet);
      }
      finally
      {
        if (traceAddResultSet)
        {
          TraceLog.setIndent(-2);
        }
      }
    }
    catch (Throwable ex)
    {
      if (traceAddResultSet)
      {
        TraceLog.exitWithException("com.sybase.djc.sql.tie.TieConnection.addResultSet", ex);
      }
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceAddResultSet)
    {
      TraceLog.exit("com.sybase.djc.sql.tie.TieConnection.addResultSet");
    }
  }


  /**
   * Traced pass-through with no arguments; the shared empty array avoids allocating a new array
   * for every traced call.
   */
  public void clearInfo()
  {
    try
    {
      if (traceClearInfo)
      {
        TraceLog.enter("com.sybase.djc.sql.tie.TieConnection.clearInfo", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try
      {
        super.clearInfo();
      }
      finally
      {
        if (traceClearInfo)
        {
          TraceLog.setIndent(-2);
        }
      }
    }
    catch (Throwable ex)
    {
      if (traceClearInfo)
      {
        TraceLog.exitWithException("com.sybase.djc.sql.tie.TieConnection.clearInfo", ex);
      }
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceClearInfo)
    {
      TraceLog.exit("com.sybase.djc.sql.tie.TieConnection.clearInfo");
    }
  }


  /**
   * Not traced; forwards only to _conn.
   */
  public void clearWarnings() throws SQLException
  {
    _conn.clearWarnings();
  }


  /**
   * Not traced; closes only the underlying _conn through a direct call.
   */
  public void close() throws SQLException
  {
    _conn.close();
  }


  /**
   * Traced like the others, but commit declares SQLException, so the catch block can pass that
   * checked type through unchanged.
   */
  public void commit() throws java.sql.SQLException
  {
    try
    {
      if (traceCommit)
      {
        TraceLog.enter("com.sybase.djc.sql.tie.TieConnection.commit", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try
      {
        super.commit();
      }
      finally
      {
        if (traceCommit)
        {
          TraceLog.setIndent(-2);
        }
      }
    }
    catch (Throwable ex)
    {
      if (traceCommit)
      {
        TraceLog.exitWithException("com.sybase.djc.sql.tie.TieConnection.commit", ex);
      }
      // A SQLException is rethrown as itself, so callers can catch it by its declared type; every
      // other Throwable goes through ExceptionUtil.rethrow.
      if (ex instanceof java.sql.SQLException)
      {
        throw (java.sql.SQLException) ex;
      }
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceCommit)
    {
      TraceLog.exit("com.sybase.djc.sql.tie.TieConnection.commit");
    }
  }


  /**
   * Untraced JDBC factory methods from here to createStruct return whatever the underlying _conn
   * produces, with no tracing and no added object around the result.
   */
  public Array createArrayOf(String typeName, Object[] elements) throws SQLException
  {
    final Array result;
    result = _conn.createArrayOf(typeName, elements);
    return result;
  }


  public Blob createBlob() throws SQLException
  {
    final Blob result;
    result = _conn.createBlob();
    return result;
  }


  public Clob createClob() throws SQLException
  {
    final Clob result;
    result = _conn.createClob();
    return result;
  }


  public NClob createNClob() throws SQLException
  {
    final NClob result;
    result = _conn.createNClob();
    return result;
  }


  public SQLXML createSQLXML() throws SQLException
  {
    final SQLXML result;
    result = _conn.createSQLXML();
    return result;
  }


  /**
   * Statements created here come straight from _conn and bypass the superclass, unlike the traced
   * three-argument prepareStatement below.
   */
  public Statement createStatement() throws SQLException
  {
    final Statement result;
    result = _conn.createStatement();
    return result;
  }


  public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException
  {
    final Statement result;
    result = _conn.createStatement(resultSetType, resultSetConcurrency);
    return result;
  }


  public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability)
  throws SQLException
  {
    final Statement result;
    result = _conn.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
    return result;
  }


  public Struct createStruct(String typeName, Object[] attributes) throws SQLException
  {
    final Struct result;
    result = _conn.createStruct(typeName, attributes);
    return result;
  }


  /**
   * Traced pass-through that returns the superclass's boolean answer for a parameter correlation;
   * index is boxed only for the trace argument array.
   */
  public boolean findParameterCorrelation(final TieQuery query, final int index, final ArrayList parameters, final TransactionContext context, final HashMap correlations)
  {
    final boolean result;
    try
    {
      if (traceFindParameterCorrelation)
      {
        TraceLog.enter("com.sybase.djc.sql.tie.TieConnection.findParameterCorrelation", new Object[] {query, new Integer(index), parameters, context, correlations});
        TraceLog.setIndent(2);
      }
      try
      {
        // result is final and assigned only here; the compiler accepts its use after the outer try
        // because every catch path ends in a throw.
        result = super.findParameterCorrelation(query, index, parameters, context, correlations);
      }
      finally
      {
        if (traceFindParameterCorrelation)
        {
          TraceLog.setIndent(-2);
        }
      }
    }
    catch (Throwable ex)
    {
      if (traceFindParameterCorrelation)
      {
        TraceLog.exitWithException("com.sybase.djc.sql.tie.TieConnection.findParameterCorrelation", ex);
      }
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceFindParameterCorrelation)
    {
      // The boolean is boxed only so exitWithResult can record it as an Object.
      TraceLog.exitWithResult("com.sybase.djc.sql.tie.TieConnection.findParameterCorrelation", new Boolean(result));
    }
    return result;
  }


  /**
   * Same bracket as findParameterCorrelation, applied to the superclass's result-correlation
   * lookup with the same argument list.
   */
  public boolean findResultCorrelation(final TieQuery query, final int index, final ArrayList parameters, final TransactionContext context, final HashMap correlations)
  {
    final boolean result;
    try
    {
      if (traceFindResultCorrelation)
      {
        TraceLog.enter("com.sybase.djc.sql.tie.TieConnection.findResultCorrelation", new Object[] {query, new Integer(index), parameters, context, correlations});
        TraceLog.setIndent(2);
      }
      try
      {
        result = super.findResultCorrelation(query, index, parameters, context, correlations);
      }
      finally
      {
        if (traceFindResultCorrelation)
        {
          TraceLog.setIndent(-2);
        }
      }
    }
    catch (Throwable ex)
    {
      if (traceFindResultCorrelation)
      {
        TraceLog.exitWithException("com.sybase.djc.sql.tie.TieConnection.findResultCorrelation", ex);
      }
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceFindResultCorrelation)
    {
      TraceLog.exitWithResult("com.sybase.djc.sql.tie.TieConnection.findResultCorrelation", new Boolean(result));
    }
    return result;
  }


  /**
   * Returns a fixed message, with no formatting, for a merge that is refused because the
   * subquery's select list is empty.
   */
  public String formatCannotMergeEmptySelect()
  {
    final String result = "cannot merge: empty select list in subquery";
    return result;
  }


  /**
   * Fixed message for a merge that is refused because the suffix query's where clause does not
   * have the shape table.alias = ?.
   */
  public String formatCannotMergeWhereClause()
  {
    final String result = 
    "cannot merge: suffix where clause is not of the form: table.alias = ?";
    return result;
  }


  /**
   * Fixed message for a merge where no suffix select column matches the suffix where clause.
   */
  public String formatCannotMergeWithoutMatch()
  {
    final String result = 
    "cannot merge: no column in suffix select list matches suffix where clause";
    return result;
  }


  /**
   * Literal text is added with append and the caller's value with format, and this split is used
   * in every format method below; tx is the transaction text supplied by the caller.
   */
  public String formatCreatingPrefetchTheory(final String tx)
  {
    FormatBuffer buffer = new FormatBuffer();
    buffer.append("creating prefetch theory for transaction ");
    buffer.format(tx);
    final String result = buffer.toString(); 
    return result;
  }


  /**
   * Prefixes the combined SQL of a prefetch merge with a fixed label for logging.
   */
  public String formatMergeCombinedQuery(final String combinedSql)
  {
    FormatBuffer buffer = new FormatBuffer();
    buffer.append("prefetch merge: combined query = ");
    buffer.format(combinedSql);
    final String result = buffer.toString(); 
    return result;
  }


  /**
   * Same layout as formatMergeCombinedQuery, labelling the prefix query's SQL.
   */
  public String formatMergePrefixQuery(final String prefixSql)
  {
    FormatBuffer buffer = new FormatBuffer();
    buffer.append("prefetch merge: prefix query = ");
    buffer.format(prefixSql);
    final String result = buffer.toString(); 
    return result;
  }


  /**
   * Same layout, labelling the suffix query's SQL.
   */
  public String formatMergeSuffixQuery(final String suffixSql)
  {
    FormatBuffer buffer = new FormatBuffer();
    buffer.append("prefetch merge: suffix query = ");
    buffer.format(suffixSql);
    final String result = buffer.toString(); 
    return result;
  }


  /**
   * The message puts the from value first, then " -> ", then the to value, using the fixed text
   * "prefetch: " at the start.
   */
  public String formatPrefetchFromTo(final String from, final String to)
  {
    FormatBuffer buffer = new FormatBuffer();
    buffer.append("prefetch: ");
    buffer.format(from);
    buffer.append(" -> ");
    buffer.format(to);
    final String result = buffer.toString(); 
    return result;
  }


  /**
   * Wraps a row count after a fixed label; the count is supplied by the caller and is not checked
   * here.
   */
  public String formatPrefetchedRows(final int rows)
  {
    FormatBuffer buffer = new FormatBuffer();
    buffer.append("# prefetched rows = ");
    buffer.format(rows);
    final String result = buffer.toString(); 
    return result;
  }


  /**
   * The caller supplies both the unused row count and its percentage; nothing here derives one
   * from the other. The text reads as the label, the rows value, " (", the percent value and "%)".
   */
  public String formatPrefetchedRowsUnused(final int rows, final int percent)
  {
    FormatBuffer buffer = new FormatBuffer();
    buffer.append("# prefetched rows unused = ");
    buffer.format(rows);
    buffer.append(" (");
    buffer.format(percent);
    buffer.append("%)");
    final String result = buffer.toString(); 
    return result;
  }


  /**
   * Same round-trip count label as formatQueryRoundTripsUsingTheory; only the fixed trailing note
   * differs, naming theory revision.
   */
  public String formatQueryRoundTripsRevisingTheory(final int trips)
  {
    FormatBuffer buffer = new FormatBuffer();
    buffer.append("# query round trips = ");
    buffer.format(trips);
    buffer.append(" (revising prefetch theory)");
    final String result = buffer.toString(); 
    return result;
  }


  /**
   * Round-trip count with the trailing note that the existing prefetch theory was used.
   */
  public String formatQueryRoundTripsUsingTheory(final int trips)
  {
    FormatBuffer buffer = new FormatBuffer();
    buffer.append("# query round trips = ");
    buffer.format(trips);
    buffer.append(" (using prefetch theory)");
    final String result = buffer.toString(); 
    return result;
  }


  /**
   * Same layout as formatCreatingPrefetchTheory, with the verb revising.
   */
  public String formatRevisingPrefetchTheory(final String tx)
  {
    FormatBuffer buffer = new FormatBuffer();
    buffer.append("revising prefetch theory for transaction ");
    buffer.format(tx);
    final String result = buffer.toString(); 
    return result;
  }


  /**
   * Fixed message used when a merge relies on parameter correlation; it takes no arguments.
   */
  public String formatUsingParameterCorrelation()
  {
    final String result = 
    "prefetch merge: using parameter correlation";
    return result;
  }


  /**
   * Same layout as formatCreatingPrefetchTheory, stating that an existing theory is in use.
   */
  public String formatUsingPrefetchTheory(final String tx)
  {
    FormatBuffer buffer = new FormatBuffer();
    buffer.append("using prefetch theory for transaction ");
    buffer.format(tx);
    final String result = buffer.toString(); 
    return result;
  }


  /**
   * The column number is placed inside the parentheses at the end, after the fixed explanation
   * that a suffix parameter matches a prefix result column.
   */
  public String formatUsingResultCorrelation(final int column)
  {
    FormatBuffer buffer = new FormatBuffer();
    buffer.append(
    "prefetch merge: using result correlation (suffix query parameter matches prefix result column ");
    buffer.format(column);
    buffer.append(")");
    final String result = buffer.toString(); 
    return result;
  }


  /**
   * Not traced, although setAutoCommit is traced; the value is read from _conn directly.
   */
  public boolean getAutoCommit() throws SQLException
  {
    final boolean result;
    result = _conn.getAutoCommit();
    return result;
  }


  public String getCatalog() throws SQLException
  {
    final String result;
    result = _conn.getCatalog();
    return result;
  }


  /**
   * Both getClientInfo overloads return the driver's values from _conn.
   */
  public Properties getClientInfo() throws SQLException
  {
    final Properties result;
    result = _conn.getClientInfo();
    return result;
  }


  public String getClientInfo(String name) throws SQLException
  {
    final String result;
    result = _conn.getClientInfo(name);
    return result;
  }


  /**
   * The superclass may return null, and exitWithResult records that null unchanged; the fully
   * qualified Transaction type names the same class as the imported one.
   */
  public Transaction getCurrentTransactionOrNull()
  {
    final com.sybase.djc.transaction.Transaction result;
    try
    {
      if (traceGetCurrentTransactionOrNull)
      {
        TraceLog.enter("com.sybase.djc.sql.tie.TieConnection.getCurrentTransactionOrNull", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try
      {
        result = super.getCurrentTransactionOrNull();
      }
      finally
      {
        if (traceGetCurrentTransactionOrNull)
        {
          TraceLog.setIndent(-2);
        }
      }
    }
    catch (Throwable ex)
    {
      if (traceGetCurrentTransactionOrNull)
      {
        TraceLog.exitWithException("com.sybase.djc.sql.tie.TieConnection.getCurrentTransactionOrNull", ex);
      }
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceGetCurrentTransactionOrNull)
    {
      TraceLog.exitWithResult("com.sybase.djc.sql.tie.TieConnection.getCurrentTransactionOrNull", result);
    }
    return result;
  }


  /**
   * Untraced getters from here read state directly from _conn.
   */
  public int getHoldability() throws SQLException
  {
    final int result;
    result = _conn.getHoldability();
    return result;
  }


  public DatabaseMetaData getMetaData() throws SQLException
  {
    final DatabaseMetaData result;
    result = _conn.getMetaData();
    return result;
  }


  /**
   * Traced pass-through with no arguments and no return value; whatever the superclass does to
   * obtain the theory happens inside the indent bracket.
   */
  public void getTheory()
  {
    try
    {
      if (traceGetTheory)
      {
        TraceLog.enter("com.sybase.djc.sql.tie.TieConnection.getTheory", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try
      {
        super.getTheory();
      }
      finally
      {
        if (traceGetTheory)
        {
          TraceLog.setIndent(-2);
        }
      }
    }
    catch (Throwable ex)
    {
      if (traceGetTheory)
      {
        TraceLog.exitWithException("com.sybase.djc.sql.tie.TieConnection.getTheory", ex);
      }
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceGetTheory)
    {
      TraceLog.exit("com.sybase.djc.sql.tie.TieConnection.getTheory");
    }
  }


  /**
   * Returns the isolation level constant reported by the driver's connection.
   */
  public int getTransactionIsolation() throws SQLException
  {
    final int result;
    result = _conn.getTransactionIsolation();
    return result;
  }


  /**
   * Returns the driver's type map as given by _conn; the raw Map type carries no element types.
   */
  public Map getTypeMap() throws SQLException
  {
    final Map result;
    result = _conn.getTypeMap();
    return result;
  }


  /**
   * Returns the warning chain of the underlying connection; clearWarnings above clears that same
   * chain.
   */
  public SQLWarning getWarnings() throws SQLException
  {
    final SQLWarning result;
    result = _conn.getWarnings();
    return result;
  }


  /**
   * Traced pass-through that hands the driver connection and data source to the superclass; both
   * objects are recorded on entry when tracing is on.
   */
  public void init(Connection conn, DataSource dataSource)
  {
    try
    {
      if (traceInit)
      {
        TraceLog.enter("com.sybase.djc.sql.tie.TieConnection.init", new Object[] {conn, dataSource});
        TraceLog.setIndent(2);
      }
      try
      {
        super.init(conn, dataSource);
      }
      finally
      {
        if (traceInit)
        {
          TraceLog.setIndent(-2);
        }
      }
    }
    catch (Throwable ex)
    {
      if (traceInit)
      {
        TraceLog.exitWithException("com.sybase.djc.sql.tie.TieConnection.init", ex);
      }
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceInit)
    {
      TraceLog.exit("com.sybase.djc.sql.tie.TieConnection.init");
    }
  }


  /**
   * Reports the closed state of _conn, which close above changes directly.
   */
  public boolean isClosed() throws SQLException
  {
    final boolean result;
    result = _conn.isClosed();
    return result;
  }


  public boolean isReadOnly() throws SQLException
  {
    final boolean result;
    result = _conn.isReadOnly();
    return result;
  }


  /**
   * The timeout is passed through unchanged to the driver's isValid.
   */
  public boolean isValid(int timeout) throws SQLException
  {
    final boolean result;
    result = _conn.isValid(timeout);
    return result;
  }


  /**
   * Delegating to _conn means this answers for the driver's connection, not for this object.
   */
  public boolean isWrapperFor(Class iface) throws SQLException
  {
    final boolean result;
    result = _conn.isWrapperFor(iface);
    return result;
  }


  /**
   * Traced pass-through of the superclass merge of a prefix and a suffix query within a batch; the
   * boolean result is boxed for exitWithResult.
   */
  public boolean merge(final TransactionContext context, final TieQueryBatch batch, final TieQuery prefixQuery, final TieQuery suffixQuery)
  {
    final boolean result;
    try
    {
      if (traceMerge)
      {
        TraceLog.enter("com.sybase.djc.sql.tie.TieConnection.merge", new Object[] {context, batch, prefixQuery, suffixQuery});
        TraceLog.setIndent(2);
      }
      try
      {
        result = super.merge(context, batch, prefixQuery, suffixQuery);
      }
      finally
      {
        if (traceMerge)
        {
          TraceLog.setIndent(-2);
        }
      }
    }
    catch (Throwable ex)
    {
      if (traceMerge)
      {
        TraceLog.exitWithException("com.sybase.djc.sql.tie.TieConnection.merge", ex);
      }
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceMerge)
    {
      TraceLog.exitWithResult("com.sybase.djc.sql.tie.TieConnection.merge", new Boolean(result));
    }
    return result;
  }


  /**
   * Untraced; the driver translates the SQL text.
   */
  public String nativeSQL(String sql) throws SQLException
  {
    final String result;
    result = _conn.nativeSQL(sql);
    return result;
  }


  /**
   * Overload taking SqlInfo descriptions; it returns a String from the superclass, which is
   * recorded in the exit trace as is, including null.
   */
  public String prefetchAllowed(final SqlInfo prefixSqlInfo, final SqlInfo suffixSqlInfo, final TransactionContext context)
  {
    final String result;
    try
    {
      if (tracePrefetchAllowed)
      {
        TraceLog.enter("com.sybase.djc.sql.tie.TieConnection.prefetchAllowed", new Object[] {prefixSqlInfo, suffixSqlInfo, context});
        TraceLog.setIndent(2);
      }
      try
      {
        result = super.prefetchAllowed(prefixSqlInfo, suffixSqlInfo, context);
      }
      finally
      {
        if (tracePrefetchAllowed)
        {
          TraceLog.setIndent(-2);
        }
      }
    }
    catch (Throwable ex)
    {
      if (tracePrefetchAllowed)
      {
        TraceLog.exitWithException("com.sybase.djc.sql.tie.TieConnection.prefetchAllowed", ex);
      }
      throw ExceptionUtil.rethrow(ex);
    }
    if (tracePrefetchAllowed)
    {
      TraceLog.exitWithResult("com.sybase.djc.sql.tie.TieConnection.prefetchAllowed", result);
    }
    return result;
  }


  /**
   * Overload taking TieQuery objects; it uses its own switch variable, but that switch reads the
   * same key as the SqlInfo overload.
   */
  public String prefetchAllowed(final TieQuery prefixQuery, final TieQuery suffixQuery, final TransactionContext context)
  {
    final String result;
    try
    {
      if (tracePrefetchAllowedQueries)
      {
        TraceLog.enter("com.sybase.djc.sql.tie.TieConnection.prefetchAllowed", new Object[] {prefixQuery, suffixQuery, context});
        TraceLog.setIndent(2);
      }
      try
      {
        result = super.prefetchAllowed(prefixQuery, suffixQuery, context);
      }
      finally
      {
        if (tracePrefetchAllowedQueries)
        {
          TraceLog.setIndent(-2);
        }
      }
    }
    catch (Throwable ex)
    {
      if (tracePrefetchAllowedQueries)
      {
        TraceLog.exitWithException("com.sybase.djc.sql.tie.TieConnection.prefetchAllowed", ex);
      }
      throw ExceptionUtil.rethrow(ex);
    }
    if (tracePrefetchAllowedQueries)
    {
      TraceLog.exitWithResult("com.sybase.djc.sql.tie.TieConnection.prefetchAllowed", result);
    }
    return result;
  }


  /**
   * All three prepareCall overloads forward directly to _conn and are not traced.
   */
  public CallableStatement prepareCall(String sql) throws SQLException
  {
    final CallableStatement result;
    result = _conn.prepareCall(sql);
    return result;
  }


  public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency)
  throws SQLException
  {
    final CallableStatement result;
    result = _conn.prepareCall(sql, resultSetType, resultSetConcurrency);
    return result;
  }


  public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability)
  throws SQLException
  {
    final CallableStatement result;
    result = _conn.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    return result;
  }


  /**
   * Only the three-argument prepareStatement goes through the superclass; this overload and the
   * others shown here use _conn directly.
   */
  public PreparedStatement prepareStatement(String sql) throws SQLException
  {
    final PreparedStatement result;
    result = _conn.prepareStatement(sql);
    return result;
  }


  public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException
  {
    final PreparedStatement result;
    result = _conn.prepareStatement(sql, autoGeneratedKeys);
    return result;
  }


  /**
   * Traced, and it routes through super.prepareStatement, so any superclass handling of the SQL
   * applies only to this overload. The two ints are boxed only for the trace array.
   */
  public PreparedStatement prepareStatement(String sql, final int resultSetType, final int resultSetConcurrency)
  throws SQLException
  {
    final PreparedStatement result;
    try
    {
      if (tracePrepareStatement)
      {
        TraceLog.enter("com.sybase.djc.sql.tie.TieConnection.prepareStatement", new Object[] {sql, new Integer(resultSetType), new Integer(resultSetConcurrency)});
        TraceLog.setIndent(2);
      }
      try
      {
        result = super.prepareStatement(sql, resultSetType, resultSetConcurrency);
      }
      finally
      {
        if (tracePrepareStatement)
        {
          TraceLog.setIndent(-2);
        }
      }
    }
    catch (Throwable ex)
    {
      if (tracePrepareStatement)
      {
        TraceLog.exitWithException("com.sybase.djc.sql.tie.TieConnection.prepareStatement", ex);
      }
      // SQLException is passed through unchanged to match the declared throws clause.
      if (ex instanceof java.sql.SQLException)
      {
        throw (java.sql.SQLException) ex;
      }
      throw ExceptionUtil.rethrow(ex);
    }
    if (tracePrepareStatement)
    {
      TraceLog.exitWithResult("com.sybase.djc.sql.tie.TieConnection.prepareStatement", result);
    }
    return result;
  }


  /**
   * Untraced overload with holdability; it goes straight to the driver.
   */
  public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability)
  throws SQLException
  {
    final PreparedStatement result;
    result = _conn.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    return result;
  }


  public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException
  {
    final PreparedStatement result;
    result = _conn.prepareStatement(sql, columnIndexes);
    return result;
  }


  /**
   * Same as the column-index overload, but takes column names.
   */
  public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException
  {
    final PreparedStatement result;
    result = _conn.prepareStatement(sql, columnNames);
    return result;
  }


  /**
   * Savepoint operations bypass the superclass and tracing entirely.
   */
  public void releaseSavepoint(Savepoint savepoint) throws SQLException
  {
    _conn.releaseSavepoint(savepoint);
  }


  /**
   * Traced pass-through; the list the superclass returns is recorded in the exit trace and
   * returned to the caller unchanged.
   */
  public List removeSpaceFragments(final List fragments)
  {
    final List result;
    try
    {
      if (traceRemoveSpaceFragments)
      {
        TraceLog.enter("com.sybase.djc.sql.tie.TieConnection.removeSpaceFragments", new Object[] {fragments});
        TraceLog.setIndent(2);
      }
      try
      {
        result = super.removeSpaceFragments(fragments);
      }
      finally
      {
        if (traceRemoveSpaceFragments)
        {
          TraceLog.setIndent(-2);
        }
      }
    }
    catch (Throwable ex)
    {
      if (traceRemoveSpaceFragments)
      {
        TraceLog.exitWithException("com.sybase.djc.sql.tie.TieConnection.removeSpaceFragments", ex);
      }
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceRemoveSpaceFragments)
    {
      TraceLog.exitWithResult("com.sybase.djc.sql.tie.TieConnection.removeSpaceFragments", result);
    }
    return result;
  }


  /**
   * Traced pass-through with no arguments and no result, like getTheory.
   */
  public void reviseTheory()
  {
    try
    {
      if (traceReviseTheory)
      {
        TraceLog.enter("com.sybase.djc.sql.tie.TieConnection.reviseTheory", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try
      {
        super.reviseTheory();
      }
      finally
      {
        if (traceReviseTheory)
        {
          TraceLog.setIndent(-2);
        }
      }
    }
    catch (Throwable ex)
    {
      if (traceReviseTheory)
      {
        TraceLog.exitWithException("com.sybase.djc.sql.tie.TieConnection.reviseTheory", ex);
      }
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceReviseTheory)
    {
      TraceLog.exit("com.sybase.djc.sql.tie.TieConnection.reviseTheory");
    }
  }


  /**
   * Traced like commit, keeping SQLException as its checked type; the savepoint overload below is
   * not traced and skips the superclass.
   */
  public void rollback() throws java.sql.SQLException
  {
    try
    {
      if (traceRollback)
      {
        TraceLog.enter("com.sybase.djc.sql.tie.TieConnection.rollback", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try
      {
        super.rollback();
      }
      finally
      {
        if (traceRollback)
        {
          TraceLog.setIndent(-2);
        }
      }
    }
    catch (Throwable ex)
    {
      if (traceRollback)
      {
        TraceLog.exitWithException("com.sybase.djc.sql.tie.TieConnection.rollback", ex);
      }
      if (ex instanceof java.sql.SQLException)
      {
        throw (java.sql.SQLException) ex;
      }
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceRollback)
    {
      TraceLog.exit("com.sybase.djc.sql.tie.TieConnection.rollback");
    }
  }


  /**
   * Goes only to _conn, so no superclass rollback handling runs for savepoint rollbacks.
   */
  public void rollback(Savepoint savepoint) throws SQLException
  {
    _conn.rollback(savepoint);
  }


  /**
   * Traced; autoCommit is boxed only for the trace array. A SQLException from the superclass is
   * passed through as itself.
   */
  public void setAutoCommit(final boolean autoCommit) throws java.sql.SQLException
  {
    try
    {
      if (traceSetAutoCommit)
      {
        TraceLog.enter("com.sybase.djc.sql.tie.TieConnection.setAutoCommit", new Object[] {new Boolean(autoCommit)});
        TraceLog.setIndent(2);
      }
      try
      {
        super.setAutoCommit(autoCommit);
      }
      finally
      {
        if (traceSetAutoCommit)
        {
          TraceLog.setIndent(-2);
        }
      }
    }
    catch (Throwable ex)
    {
      if (traceSetAutoCommit)
      {
        TraceLog.exitWithException("com.sybase.djc.sql.tie.TieConnection.setAutoCommit", ex);
      }
      if (ex instanceof java.sql.SQLException)
      {
        throw (java.sql.SQLException) ex;
      }
      throw ExceptionUtil.rethrow(ex);
    }
    if (traceSetAutoCommit)
    {
      TraceLog.exit("com.sybase.djc.sql.tie.TieConnection.setAutoCommit");
    }
  }


  /**
   * Untraced setters from here write directly to _conn.
   */
  public void setCatalog(String catalog) throws SQLException
  {
    _conn.setCatalog(catalog);
  }


  /**
   * Declares SQLClientInfoException, the type the java.sql.Connection interface uses for
   * setClientInfo.
   */
  public void setClientInfo(String name, String value) throws SQLClientInfoException
  {
    _conn.setClientInfo(name, value);
  }


  public void setClientInfo(Properties properties) throws SQLClientInfoException
  {
    _conn.setClientInfo(properties);
  }


  public void setHoldability(int holdability) throws SQLException
  {
    _conn.setHoldability(holdability);
  }


  public void setReadOnly(boolean readOnly) throws SQLException
  {
    _conn.setReadOnly(readOnly);
  }


  /**
   * Both setSavepoint overloads return the driver's Savepoint object, which releaseSavepoint and
   * rollback(Savepoint) above accept.
   */
  public Savepoint setSavepoint() throws SQLException
  {
    final Savepoint result;
    result = _conn.setSavepoint();
    return result;
  }


  public Savepoint setSavepoint(String name) throws SQLException
  {
    final Savepoint result;
    result = _conn.setSavepoint(name);
    return result;
  }


  public void setTransactionIsolation(int level) throws SQLException
  {
    _conn.setTransactionIsolation(level);
  }


  public void setTypeMap(Map map) throws SQLException
  {
    _conn.setTypeMap(map);
  }


  /**
   * Unwrapping is delegated, so it unwraps the driver's connection and never yields this object.
   */
  public Object unwrap(Class iface) throws SQLException
  {
    final Object result;
    result = _conn.unwrap(iface);
    return result;
  }


  /**
   * The log.warn() check comes first, so the bundle lookup and message formatting are skipped when
   * warnings are disabled.
   */
  public void warnResultSetExpectIncomplete(final String resultSetType)
  {
    if (log.warn())
    {
      final String message = format_warnResultSetExpectIncomplete(resultSetType);
      log.warn(this, "warnResultSetExpectIncomplete", message);
    }
  }


  /**
   * The bundle is looked up by name on each call; the single parameter is filled into the message
   * stored under the TieConnection warning key.
   */
  public String format_warnResultSetExpectIncomplete(final String resultSetType)
  {
    final Object[] params = new Object[] {resultSetType};
    LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = bundle.getLogMessage("com.sybase.djc.sql.tie.TieConnection.warnResultSetExpectIncomplete", params);
    return result;
  }

  /**
   * Schema access goes directly to _conn, so both setSchema and getSchema depend on driver
   * support.
   */
  public void setSchema(String schema) throws SQLException
  {
    _conn.setSchema(schema);
  }

  public String getSchema() throws SQLException
  {
    return _conn.getSchema();
  }

  /**
   * Untraced; the executor is passed through unchanged to the driver's abort.
   */
  public void abort(java.util.concurrent.Executor executor) throws SQLException
  {
    _conn.abort(executor);
  }

  /**
   * The millisecond timeout is passed through unchanged, and getNetworkTimeout below reads it back
   * from the same driver connection.
   */
  public void setNetworkTimeout(java.util.concurrent.Executor executor, int milliseconds) throws SQLException
  {
    _conn.setNetworkTimeout(executor, milliseconds);
  }

  public int getNetworkTimeout() throws SQLException
  {
    return _conn.getNetworkTimeout();
  }
}
