/*
 * Overrides a set of SqlQuery parsing, formatting and clause-accessor methods so that each call
 * still runs the superclass code, and can also write trace records to TraceLog, controlled
 * separately for each method. Every method takes the same path: it checks its own static flag,
 * then logs an entry record with its arguments and raises the indent. It then calls super inside
 * an inner try whose finally lowers the indent again. Last, it logs either the returned value or
 * the thrown exception. The flags are fixed when the class is initialized, so changing trace
 * settings later does not affect an already loaded class. Returned values go back to the caller
 * exactly as super produced them.
 */
package com.sybase.djc.sql;

import com.sybase.djc.log.TraceLog;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ExceptionUtil;

/**
 * Tracing wrapper around <tt>SqlQuery</tt>: each method delegates to the
 * superclass and, when tracing is enabled for it, logs entry, exit, result
 * or exception.
 */
public final class SqlQuery_DJC
        extends com.sybase.djc.sql.SqlQuery
{
    /**
     * Each flag is computed once by TraceLog.trace from a key that names the SqlQuery method, not
     * this subclass, so trace settings written for SqlQuery apply here. Being static final, a flag
     * cannot change between a method's entry check and its finally check, which keeps every
     * setIndent(2) matched by a setIndent(-2).
     */
    private static final boolean traceAddFragment = TraceLog.trace("com.sybase.djc.sql.SqlQuery.addFragment");
    private static final boolean traceAvoidAliasOverlap = TraceLog.trace("com.sybase.djc.sql.SqlQuery.avoidAliasOverlap");
    private static final boolean traceBindAll = TraceLog.trace("com.sybase.djc.sql.SqlQuery.bindAll");
    private static final boolean traceClearFromLock = TraceLog.trace("com.sybase.djc.sql.SqlQuery.clearFromLock");
    private static final boolean traceClearOtherStuff = TraceLog.trace("com.sybase.djc.sql.SqlQuery.clearOtherStuff");
    private static final boolean traceFormatFragmentList = TraceLog.trace("com.sybase.djc.sql.SqlQuery.formatFragmentList");
    private static final boolean traceFormatList = TraceLog.trace("com.sybase.djc.sql.SqlQuery.formatList");
    private static final boolean traceGetAliasFragments = TraceLog.trace("com.sybase.djc.sql.SqlQuery.getAliasFragments");
    private static final boolean traceGetAllTableNames = TraceLog.trace("com.sybase.djc.sql.SqlQuery.getAllTableNames");
    private static final boolean traceGetFromClause = TraceLog.trace("com.sybase.djc.sql.SqlQuery.getFromClause");
    private static final boolean traceGetFromClauseAsString = TraceLog.trace("com.sybase.djc.sql.SqlQuery.getFromClauseAsString");
    private static final boolean traceGetIntoClause = TraceLog.trace("com.sybase.djc.sql.SqlQuery.getIntoClause");
    private static final boolean traceGetIntoClauseAsString = TraceLog.trace("com.sybase.djc.sql.SqlQuery.getIntoClauseAsString");
    private static final boolean traceGetQueryFragments = TraceLog.trace("com.sybase.djc.sql.SqlQuery.getQueryFragments");
    private static final boolean traceGetSelectList = TraceLog.trace("com.sybase.djc.sql.SqlQuery.getSelectList");
    private static final boolean traceGetSelectListAsString = TraceLog.trace("com.sybase.djc.sql.SqlQuery.getSelectListAsString");
    private static final boolean traceGetWhereClause = TraceLog.trace("com.sybase.djc.sql.SqlQuery.getWhereClause");
    private static final boolean traceGetWhereClauseAsString = TraceLog.trace("com.sybase.djc.sql.SqlQuery.getWhereClauseAsString");
    private static final boolean traceInit = TraceLog.trace("com.sybase.djc.sql.SqlQuery.init");
    private static final boolean traceParseFromClause = TraceLog.trace("com.sybase.djc.sql.SqlQuery.parseFromClause");
    private static final boolean traceParseIntoClause = TraceLog.trace("com.sybase.djc.sql.SqlQuery.parseIntoClause");
    private static final boolean traceParseSelectList = TraceLog.trace("com.sybase.djc.sql.SqlQuery.parseSelectList");
    private static final boolean traceParseWhereClause = TraceLog.trace("com.sybase.djc.sql.SqlQuery.parseWhereClause");

    /**
     * Wraps super.addFragment with tracing. The list and buffer references are passed to
     * TraceLog.enter before super runs, and are passed unchanged to super afterwards.
     */
    public void addFragment(
            java.util.List list,
            StringBuffer string)
    {
        // The outer try covers the tracing calls as well as super, so a failure inside
        // TraceLog.enter or setIndent is reported through exitWithException and rethrown the same
        // way as a failure from the superclass.
        try
        {
            if (traceAddFragment)
            {
                TraceLog.enter("com.sybase.djc.sql.SqlQuery.addFragment", new Object[] {list, string});
                // The indent is raised only after the entry record is written, so only records
                // produced while super runs appear nested beneath it.
                TraceLog.setIndent(2);
            }
            // This inner try exists only so that its finally can lower the indent on both a normal
            // return and an exception.
            try
            {
                // Because this class overrides these methods, any call the superclass makes to one
                // of them on this object is dispatched back to the override here. Such a call is
                // traced at the deeper indent, nested inside this call's records.
                super.addFragment(list, string);
            }
            finally
            {
                if (traceAddFragment)
                {
                    // This finally runs before the outer catch below, so an exception record is
                    // written at the same indent as its matching entry record, not one level
                    // deeper.
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)
        {
            // Throwable is caught so that Errors and unchecked exceptions from super are traced
            // too, not only exceptions the method declares.
            if (traceAddFragment)
            {
                TraceLog.exitWithException("com.sybase.djc.sql.SqlQuery.addFragment", ex);
            }
            // The throw keyword tells the compiler this branch ends here. As a result, the exit
            // record below is reached only when super completes normally.
            throw ExceptionUtil.rethrow(ex);
        }
        
        // When an exception was caught, control never reaches here, so a traced call produces
        // either an exit record or an exception record, never both.
        if (traceAddFragment)
        {
            TraceLog.exit("com.sybase.djc.sql.SqlQuery.addFragment");
        }
    }

    /**
     * Same wrapping as addFragment. The parameter is typed as SqlQuery, so another traced
     * SqlQuery_DJC can be passed, and its own traced methods run if super calls them.
     */
    public void avoidAliasOverlap(com.sybase.djc.sql.SqlQuery otherQuery)
    {
        try
        {
            if (traceAvoidAliasOverlap)
            {
                // The other query object is logged as the single argument of the entry record.
                TraceLog.enter("com.sybase.djc.sql.SqlQuery.avoidAliasOverlap", new Object[] {otherQuery});
                TraceLog.setIndent(2);
            }
            try
            {
                super.avoidAliasOverlap(otherQuery);
            }
            finally
            {
                if (traceAvoidAliasOverlap)
                {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)
        {
            if (traceAvoidAliasOverlap)
            {
                TraceLog.exitWithException("com.sybase.djc.sql.SqlQuery.avoidAliasOverlap", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        
        // A void method, so it ends with a plain exit record and no result value.
        if (traceAvoidAliasOverlap)
        {
            TraceLog.exit("com.sybase.djc.sql.SqlQuery.avoidAliasOverlap");
        }
    }

    /**
     * Returns exactly the boolean produced by super.bindAll. Tracing only observes the value and
     * never changes it.
     */
    public boolean bindAll(
            com.sybase.djc.sql.PersistentField[] fields,
            com.sybase.djc.Component component)
    {
        // Left unassigned here. Java's definite-assignment rule is still met, because the only
        // path that reaches the return passes through the assignment from super; the catch branch
        // always ends in a throw.
        boolean result;
        try
        {
            if (traceBindAll)
            {
                // The fields array is passed to enter as one object, not as its separate elements,
                // so how its contents are shown depends on TraceLog.
                TraceLog.enter("com.sybase.djc.sql.SqlQuery.bindAll", new Object[] {fields, component});
                TraceLog.setIndent(2);
            }
            try
            {
                result = super.bindAll(fields, component);
            }
            finally
            {
                if (traceBindAll)
                {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)
        {
            if (traceBindAll)
            {
                TraceLog.exitWithException("com.sybase.djc.sql.SqlQuery.bindAll", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        
        if (traceBindAll)
        {
            // The primitive result is boxed with new Boolean so it can be passed as an object.
            // This allocation happens only when tracing for bindAll is enabled.
            TraceLog.exitWithResult("com.sybase.djc.sql.SqlQuery.bindAll", new Boolean(result));
        }
        
        return result;
    }

    /**
     * A void method with no arguments. It follows the same enter, indent, super, unindent and exit
     * order as the others.
     */
    public void clearFromLock()
    {
        try
        {
            if (traceClearFromLock)
            {
                // Methods without arguments pass the shared ArrayUtil.EMPTY_OBJECT_ARRAY to enter,
                // instead of allocating a new empty array on every traced call.
                TraceLog.enter("com.sybase.djc.sql.SqlQuery.clearFromLock", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try
            {
                super.clearFromLock();
            }
            finally
            {
                if (traceClearFromLock)
                {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)
        {
            if (traceClearFromLock)
            {
                TraceLog.exitWithException("com.sybase.djc.sql.SqlQuery.clearFromLock", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        
        if (traceClearFromLock)
        {
            TraceLog.exit("com.sybase.djc.sql.SqlQuery.clearFromLock");
        }
    }

    /**
     * Same void, no-argument pattern as clearFromLock. Only the trace key differs, so either
     * method can be traced without the other.
     */
    public void clearOtherStuff()
    {
        try
        {
            if (traceClearOtherStuff)
            {
                TraceLog.enter("com.sybase.djc.sql.SqlQuery.clearOtherStuff", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try
            {
                super.clearOtherStuff();
            }
            finally
            {
                if (traceClearOtherStuff)
                {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)
        {
            if (traceClearOtherStuff)
            {
                TraceLog.exitWithException("com.sybase.djc.sql.SqlQuery.clearOtherStuff", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        
        if (traceClearOtherStuff)
        {
            TraceLog.exit("com.sybase.djc.sql.SqlQuery.clearOtherStuff");
        }
    }

    /**
     * Returns the string built by the superclass. With tracing on, that same string goes to
     * exitWithResult before it is returned, so the log shows exactly the text the caller receives.
     */
    public String formatFragmentList(java.util.List list)
    {
        String result;
        try
        {
            if (traceFormatFragmentList)
            {
                TraceLog.enter("com.sybase.djc.sql.SqlQuery.formatFragmentList", new Object[] {list});
                TraceLog.setIndent(2);
            }
            try
            {
                // The result is assigned only inside the inner try. If super throws, the return
                // below is never reached.
                result = super.formatFragmentList(list);
            }
            finally
            {
                if (traceFormatFragmentList)
                {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)
        {
            if (traceFormatFragmentList)
            {
                TraceLog.exitWithException("com.sybase.djc.sql.SqlQuery.formatFragmentList", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        
        if (traceFormatFragmentList)
        {
            TraceLog.exitWithResult("com.sybase.djc.sql.SqlQuery.formatFragmentList", result);
        }
        
        return result;
    }

    /**
     * Has its own trace key, separate from formatFragmentList, so the two formatting calls can be
     * enabled independently.
     */
    public String formatList(java.util.List list)
    {
        String result;
        try
        {
            if (traceFormatList)
            {
                TraceLog.enter("com.sybase.djc.sql.SqlQuery.formatList", new Object[] {list});
                TraceLog.setIndent(2);
            }
            try
            {
                // The list is passed to super as received. The only other use of the argument here
                // is the entry record above.
                result = super.formatList(list);
            }
            finally
            {
                if (traceFormatList)
                {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)
        {
            if (traceFormatList)
            {
                TraceLog.exitWithException("com.sybase.djc.sql.SqlQuery.formatList", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        
        if (traceFormatList)
        {
            TraceLog.exitWithResult("com.sybase.djc.sql.SqlQuery.formatList", result);
        }
        
        return result;
    }

    /**
     * The list from super is given to the trace log and to the caller as the same reference; this
     * method makes no copy of it.
     */
    public java.util.List getAliasFragments()
    {
        java.util.List result;
        try
        {
            if (traceGetAliasFragments)
            {
                TraceLog.enter("com.sybase.djc.sql.SqlQuery.getAliasFragments", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try
            {
                // Whatever super returns, including null, is logged and returned without any check
                // in this method.
                result = super.getAliasFragments();
            }
            finally
            {
                if (traceGetAliasFragments)
                {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)
        {
            if (traceGetAliasFragments)
            {
                TraceLog.exitWithException("com.sybase.djc.sql.SqlQuery.getAliasFragments", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        
        if (traceGetAliasFragments)
        {
            TraceLog.exitWithResult("com.sybase.djc.sql.SqlQuery.getAliasFragments", result);
        }
        
        return result;
    }

    /**
     * The map-valued version of the same pattern. The map reference itself is passed to
     * exitWithResult and then returned.
     */
    public java.util.Map getAllTableNames()
    {
        java.util.Map result;
        try
        {
            if (traceGetAllTableNames)
            {
                TraceLog.enter("com.sybase.djc.sql.SqlQuery.getAllTableNames", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try
            {
                result = super.getAllTableNames();
            }
            finally
            {
                if (traceGetAllTableNames)
                {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)
        {
            if (traceGetAllTableNames)
            {
                TraceLog.exitWithException("com.sybase.djc.sql.SqlQuery.getAllTableNames", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        
        if (traceGetAllTableNames)
        {
            TraceLog.exitWithResult("com.sybase.djc.sql.SqlQuery.getAllTableNames", result);
        }
        
        return result;
    }

    /**
     * Returns the list form of the FROM clause from super. getFromClauseAsString is traced under a
     * separate key, so the list form and the string form can be traced independently.
     */
    public java.util.List getFromClause()
    {
        java.util.List result;
        try
        {
            if (traceGetFromClause)
            {
                TraceLog.enter("com.sybase.djc.sql.SqlQuery.getFromClause", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try
            {
                result = super.getFromClause();
            }
            finally
            {
                if (traceGetFromClause)
                {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)
        {
            if (traceGetFromClause)
            {
                TraceLog.exitWithException("com.sybase.djc.sql.SqlQuery.getFromClause", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        
        if (traceGetFromClause)
        {
            TraceLog.exitWithResult("com.sybase.djc.sql.SqlQuery.getFromClause", result);
        }
        
        return result;
    }

    /**
     * The string form that pairs with getFromClause. Its result is logged only on normal return; a
     * thrown exception produces an exception record instead.
     */
    public String getFromClauseAsString()
    {
        String result;
        try
        {
            if (traceGetFromClauseAsString)
            {
                TraceLog.enter("com.sybase.djc.sql.SqlQuery.getFromClauseAsString", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try
            {
                result = super.getFromClauseAsString();
            }
            finally
            {
                if (traceGetFromClauseAsString)
                {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)
        {
            if (traceGetFromClauseAsString)
            {
                TraceLog.exitWithException("com.sybase.djc.sql.SqlQuery.getFromClauseAsString", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        
        if (traceGetFromClauseAsString)
        {
            TraceLog.exitWithResult("com.sybase.djc.sql.SqlQuery.getFromClauseAsString", result);
        }
        
        return result;
    }

    /**
     * Returns the list form of the INTO clause from super, wrapped in the same enter, indent,
     * super, unindent and exit-with-result order used throughout.
     */
    public java.util.List getIntoClause()
    {
        java.util.List result;
        try
        {
            if (traceGetIntoClause)
            {
                TraceLog.enter("com.sybase.djc.sql.SqlQuery.getIntoClause", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try
            {
                result = super.getIntoClause();
            }
            finally
            {
                if (traceGetIntoClause)
                {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)
        {
            if (traceGetIntoClause)
            {
                TraceLog.exitWithException("com.sybase.djc.sql.SqlQuery.getIntoClause", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        
        if (traceGetIntoClause)
        {
            TraceLog.exitWithResult("com.sybase.djc.sql.SqlQuery.getIntoClause", result);
        }
        
        return result;
    }

    /**
     * The string form that pairs with getIntoClause. It has its own flag, so turning on one of the
     * pair does not trace the other.
     */
    public String getIntoClauseAsString()
    {
        String result;
        try
        {
            if (traceGetIntoClauseAsString)
            {
                TraceLog.enter("com.sybase.djc.sql.SqlQuery.getIntoClauseAsString", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try
            {
                result = super.getIntoClauseAsString();
            }
            finally
            {
                if (traceGetIntoClauseAsString)
                {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)
        {
            if (traceGetIntoClauseAsString)
            {
                TraceLog.exitWithException("com.sybase.djc.sql.SqlQuery.getIntoClauseAsString", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        
        if (traceGetIntoClauseAsString)
        {
            TraceLog.exitWithResult("com.sybase.djc.sql.SqlQuery.getIntoClauseAsString", result);
        }
        
        return result;
    }

    /**
     * Takes the raw query text. With tracing on, the entry record carries the whole queryString
     * and the exit record carries the resulting list, so both the input and the output of this
     * step appear in the log.
     */
    public java.util.List getQueryFragments(String queryString)
    {
        java.util.List result;
        try
        {
            if (traceGetQueryFragments)
            {
                TraceLog.enter("com.sybase.djc.sql.SqlQuery.getQueryFragments", new Object[] {queryString});
                TraceLog.setIndent(2);
            }
            try
            {
                // Any exception from super skips the exit-with-result record below, so the catch
                // branch writes the only closing record for this call.
                result = super.getQueryFragments(queryString);
            }
            finally
            {
                if (traceGetQueryFragments)
                {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)
        {
            if (traceGetQueryFragments)
            {
                TraceLog.exitWithException("com.sybase.djc.sql.SqlQuery.getQueryFragments", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        
        if (traceGetQueryFragments)
        {
            TraceLog.exitWithResult("com.sybase.djc.sql.SqlQuery.getQueryFragments", result);
        }
        
        return result;
    }

    /**
     * Returns the select list from super. The same list reference is logged and returned.
     */
    public java.util.List getSelectList()
    {
        java.util.List result;
        try
        {
            if (traceGetSelectList)
            {
                TraceLog.enter("com.sybase.djc.sql.SqlQuery.getSelectList", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try
            {
                result = super.getSelectList();
            }
            finally
            {
                if (traceGetSelectList)
                {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)
        {
            if (traceGetSelectList)
            {
                TraceLog.exitWithException("com.sybase.djc.sql.SqlQuery.getSelectList", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        
        if (traceGetSelectList)
        {
            TraceLog.exitWithResult("com.sybase.djc.sql.SqlQuery.getSelectList", result);
        }
        
        return result;
    }

    /**
     * The string form that pairs with getSelectList, traced under its own key.
     */
    public String getSelectListAsString()
    {
        String result;
        try
        {
            if (traceGetSelectListAsString)
            {
                TraceLog.enter("com.sybase.djc.sql.SqlQuery.getSelectListAsString", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try
            {
                result = super.getSelectListAsString();
            }
            finally
            {
                if (traceGetSelectListAsString)
                {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)
        {
            if (traceGetSelectListAsString)
            {
                TraceLog.exitWithException("com.sybase.djc.sql.SqlQuery.getSelectListAsString", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        
        if (traceGetSelectListAsString)
        {
            TraceLog.exitWithResult("com.sybase.djc.sql.SqlQuery.getSelectListAsString", result);
        }
        
        return result;
    }

    /**
     * Returns the list form of the WHERE clause from super. A null or empty result passes through
     * without any check here.
     */
    public java.util.List getWhereClause()
    {
        java.util.List result;
        try
        {
            if (traceGetWhereClause)
            {
                TraceLog.enter("com.sybase.djc.sql.SqlQuery.getWhereClause", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try
            {
                result = super.getWhereClause();
            }
            finally
            {
                if (traceGetWhereClause)
                {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)
        {
            if (traceGetWhereClause)
            {
                TraceLog.exitWithException("com.sybase.djc.sql.SqlQuery.getWhereClause", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        
        if (traceGetWhereClause)
        {
            TraceLog.exitWithResult("com.sybase.djc.sql.SqlQuery.getWhereClause", result);
        }
        
        return result;
    }

    /**
     * The string form that pairs with getWhereClause. The exact string logged on exit is the one
     * returned.
     */
    public String getWhereClauseAsString()
    {
        String result;
        try
        {
            if (traceGetWhereClauseAsString)
            {
                TraceLog.enter("com.sybase.djc.sql.SqlQuery.getWhereClauseAsString", ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try
            {
                result = super.getWhereClauseAsString();
            }
            finally
            {
                if (traceGetWhereClauseAsString)
                {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)
        {
            if (traceGetWhereClauseAsString)
            {
                TraceLog.exitWithException("com.sybase.djc.sql.SqlQuery.getWhereClauseAsString", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        
        if (traceGetWhereClauseAsString)
        {
            TraceLog.exitWithResult("com.sybase.djc.sql.SqlQuery.getWhereClauseAsString", result);
        }
        
        return result;
    }

    /**
     * Traces super.init with the SQL text. If super throws, an exception record follows the entry
     * record at the same indent before the exception is rethrown through ExceptionUtil.rethrow.
     */
    public void init(String sql)
    {
        try
        {
            if (traceInit)
            {
                // The sql argument goes to the log exactly as passed, before super has processed
                // it.
                TraceLog.enter("com.sybase.djc.sql.SqlQuery.init", new Object[] {sql});
                TraceLog.setIndent(2);
            }
            try
            {
                super.init(sql);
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
                TraceLog.exitWithException("com.sybase.djc.sql.SqlQuery.init", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        
        if (traceInit)
        {
            TraceLog.exit("com.sybase.djc.sql.SqlQuery.init");
        }
    }

    /**
     * Traces super.parseFromClause. Because this is an override, the traced version also runs when
     * the superclass calls parseFromClause on this object.
     */
    public void parseFromClause(String query)
    {
        try
        {
            if (traceParseFromClause)
            {
                TraceLog.enter("com.sybase.djc.sql.SqlQuery.parseFromClause", new Object[] {query});
                TraceLog.setIndent(2);
            }
            try
            {
                // Any state the superclass sets while parsing is changed only by this call. The
                // wrapper itself keeps no state apart from the static flags.
                super.parseFromClause(query);
            }
            finally
            {
                if (traceParseFromClause)
                {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)
        {
            if (traceParseFromClause)
            {
                TraceLog.exitWithException("com.sybase.djc.sql.SqlQuery.parseFromClause", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        
        if (traceParseFromClause)
        {
            TraceLog.exit("com.sybase.djc.sql.SqlQuery.parseFromClause");
        }
    }

    /**
     * Traces super.parseIntoClause with the INTO clause text as its only logged argument.
     */
    public void parseIntoClause(String intoClause)
    {
        try
        {
            if (traceParseIntoClause)
            {
                TraceLog.enter("com.sybase.djc.sql.SqlQuery.parseIntoClause", new Object[] {intoClause});
                TraceLog.setIndent(2);
            }
            try
            {
                super.parseIntoClause(intoClause);
            }
            finally
            {
                if (traceParseIntoClause)
                {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)
        {
            if (traceParseIntoClause)
            {
                TraceLog.exitWithException("com.sybase.djc.sql.SqlQuery.parseIntoClause", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        
        if (traceParseIntoClause)
        {
            TraceLog.exit("com.sybase.djc.sql.SqlQuery.parseIntoClause");
        }
    }

    /**
     * Traces super.parseSelectList. Like the other void methods, it writes an exit record with no
     * result.
     */
    public void parseSelectList(String selectList)
    {
        try
        {
            if (traceParseSelectList)
            {
                TraceLog.enter("com.sybase.djc.sql.SqlQuery.parseSelectList", new Object[] {selectList});
                TraceLog.setIndent(2);
            }
            try
            {
                super.parseSelectList(selectList);
            }
            finally
            {
                if (traceParseSelectList)
                {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)
        {
            if (traceParseSelectList)
            {
                TraceLog.exitWithException("com.sybase.djc.sql.SqlQuery.parseSelectList", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        
        if (traceParseSelectList)
        {
            TraceLog.exit("com.sybase.djc.sql.SqlQuery.parseSelectList");
        }
    }

    /**
     * Traces super.parseWhereClause. On failure, the finally lowers the indent first, then the
     * catch writes the exception record and rethrows.
     */
    public void parseWhereClause(String whereClause)
    {
        try
        {
            if (traceParseWhereClause)
            {
                TraceLog.enter("com.sybase.djc.sql.SqlQuery.parseWhereClause", new Object[] {whereClause});
                TraceLog.setIndent(2);
            }
            try
            {
                super.parseWhereClause(whereClause);
            }
            finally
            {
                if (traceParseWhereClause)
                {
                    TraceLog.setIndent(-2);
                }
            }
        }
        catch (Throwable ex)
        {
            if (traceParseWhereClause)
            {
                TraceLog.exitWithException("com.sybase.djc.sql.SqlQuery.parseWhereClause", ex);
            }
            throw ExceptionUtil.rethrow(ex);
        }
        
        if (traceParseWhereClause)
        {
            // Reached only if super.parseWhereClause returned normally, so this exit record closes
            // the entry record written on the way in.
            TraceLog.exit("com.sybase.djc.sql.SqlQuery.parseWhereClause");
        }
    }
}
