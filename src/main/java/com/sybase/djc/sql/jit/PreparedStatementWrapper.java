package com.sybase.djc.sql.jit;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.util.SelfLinkedList;

import java.sql.PreparedStatement;

/***************************************************************************
 *
 * This class wraps a cached prepared statement so that it can be kept
 * in a SelfLinkedList.
 *
 **************************************************************************/
abstract public class PreparedStatementWrapper 
    implements PreparedStatement, SelfLinkedList.Entry
{
    /**
     * Instances are created through this component rather than with new, because the class is
     * abstract and its PreparedStatement methods are supplied by a concrete subclass.
     */
    public static final Component component = new Component(PreparedStatementWrapper.class);

    /**
     * Returns a wrapper bound to the given id and statement; the wrapper takes over the statement,
     * which is only closed by destroy().
     */
    public static PreparedStatementWrapper getInstance(
        int id, 
        PreparedStatement ps)
    {
        PreparedStatementWrapper psw 
            =   (PreparedStatementWrapper)PreparedStatementWrapper.component.getInstance();
        psw.init(id, ps);
        return psw;
    }


    @Override
    public void close()
    {
        // PreparedStatementWrapper objects are cached, so the _ps is only closed
        // if we destroy the entire wrapper (ie. in destroy ()).  We do not close it here.
    }


    /**
     * Closes the underlying statement for good. Any failure is logged and not rethrown, and in
     * that case _ps is left non-null.
     */
    public void destroy()
    {
        try
        {
            _ps.close();
            // Cleared only after a successful close, so a later call to destroy() closes again
            // rather than failing on null.
            _ps = null;
        } catch (Exception ex) {
            ExceptionLog.getInstance().log(new SystemException(ex), "com.sybase.djc.sql.jit.PreparedStatementWrapper.destroy");
        }
    }


    //--------------------------
    // SelfLinkedList.Entry API
    //--------------------------

    @Override
    public SelfLinkedList.Entry getNext()
    {
        return _next;
    }


    @Override
    public SelfLinkedList.Entry getPrevious()
    {
        return _previous;
    }


    @Override
    public void setNext(final SelfLinkedList.Entry entry)
    {
        _next = entry;
    }


    @Override
    public void setPrevious(final SelfLinkedList.Entry entry)
    {
        _previous = entry;
    }


    //---------
    // Members
    //---------
    protected void init(
        final int id, 
        final PreparedStatement ps)
    {
        _id = id;
        _ps = ps;
    }
    protected int _id;
    protected PreparedStatement _ps;

    /**
     * These links belong to the SelfLinkedList holding this wrapper; only that list should change
     * them.
     */
    private SelfLinkedList.Entry _next;
    private SelfLinkedList.Entry _previous;

}
