/*
 * Finds or creates a database stored procedure from given SQL text, recording each one in a jit_sp
 * table keyed by the hash of that text. getInstance takes an instance from the component and calls
 * init(database, code, callSql). That call records a prepared-statement id and calls findOrCreate,
 * which makes sure jit_sp exists once per data source and then queues the object. A daemon worker
 * thread takes queued objects and runs init(). init() looks up or inserts the jit_sp row, creates
 * the procedure named jit_sp_<id> when the row is new, prepares the call template, and finally
 * sets _created and notifies waiters. Callers check isCreated or call waitUntilCreated before
 * relying on getCallTemplate or getCallTime.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.Component;
import com.sybase.djc.DataStoreException;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.sql.PersistenceManager;
import com.sybase.djc.sql.SqlTrace;
import com.sybase.djc.statistics.TimeStatistic;
import com.sybase.djc.transaction.TxRef;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.StringUtil;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * Utility class to hold a JIT stored procedure.
 */
public abstract class SybaseStoredProcedure
{
    public static final Component           component             = new Component(SybaseStoredProcedure.class);
                                                                 
    /**
     * The worker's first access to _workQueue waits until this class finishes static
     * initialisation, so the queue declared below is set by the time the thread uses it.
     */
    static
    {
        //  Start the background worker thread.
        new WorkerThread().start();
    }
    
    /**
     * Template statistic; init() derives one instance per procedure from it, named "<data
     * source>.<procedure name>".
     */
    public static final TimeStatistic       callTimeStatistic     = new TimeStatistic(SybaseStoredProcedure.class,
                                                                                    "callTime", "CALL").isTemplate();

    /**
     * Both flags are read once when the class loads, so changing the settings later has no effect
     * here.
     */
    private static final boolean     SQL_TRACE             = SystemProperties.sqlTrace();
    private static final boolean     TX_REF                = TxRef.ENABLED;

    /**
     * Data source names whose jit_sp table has been checked or created; only Boolean.TRUE is
     * stored, and all access synchronizes on this map.
     */
    private static HashMap<String,Boolean> _tableExistsMap       = new HashMap<String,Boolean>();
    /**
     * FIFO of objects waiting for init(). Its own monitor guards it and also carries the
     * wait/notify handshake between findOrCreate and the worker.
     */
    private static LinkedList<SybaseStoredProcedure>       _workQueue            = new LinkedList<SybaseStoredProcedure>();
    
    /**
     * Returns as soon as the object is queued; the procedure itself is created later on the worker
     * thread.
     */
    public static SybaseStoredProcedure getInstance(SybaseDatabase database, String code, String callSql)
    {
        SybaseStoredProcedure    sp   = (SybaseStoredProcedure)component.getInstance();
        sp.init(database,code,callSql);
        return sp;
    }

    /**
     * Daemon thread, so it never keeps the JVM alive; it runs init() for queued objects one at a
     * time, in the order they were queued.
     */
    private static class WorkerThread extends Thread
    {
        WorkerThread()
        {
            setDaemon(true);
        }
        
        public void run()
        {
            while (true)
            {
                SybaseStoredProcedure    sp;
                
                //  Wait for something to show up in the work queue.
                synchronized (_workQueue)
                {
                    // After any wake-up (a notify, an interrupt or a spurious wake) the continue
                    // re-checks the queue size, so removeFirst never runs on an empty list.
                    if (_workQueue.size() == 0)
                    {
                        try
                        {
                            _workQueue.wait();
                        }
                        catch (InterruptedException ignore)
                        {
                            //  Ignore
                        }
                        continue;
                    }
                    
                    //  Remove the first queue entry.
                    sp = _workQueue.removeFirst();
                }
                
                //  Invoke init() on the stored procedure.
                try
                {
                    // init() runs outside the queue lock, so findOrCreate can keep queuing while a
                    // slow creation is in progress. An exception is logged, the object is not
                    // requeued, and the loop moves on.
                    sp.init();
                }
                catch (Exception ex)
                {
                    ExceptionLog.getInstance();
                    ExceptionLog.log(ex,"com.sybase.djc.sql.jit.SybaseStoredProcedure.WorkerThread.run");
                }
            }
        }
    }

    private SybaseDatabase       _database;
    /**
     * Set to -1 by findOrCreate; init() then replaces it with a matching row's sp_id or a newly
     * allocated one.
     */
    private int                  _id;
    private int                  _psid;
    /**
     * Raw procedure SQL. It is hashed and stored with its ${jit_sp_name} placeholder intact, and
     * only afterwards does init() replace the placeholder with _name.
     */
    private String               _code;
    private String               _name;
    private String               _callSql;
    private PreparedStatement    _callTemplate;
    /**
     * Volatile so that isCreated, which takes no lock, sees the worker thread's write.
     */
    private volatile boolean     _created;
    private TimeStatistic        _callTime;
    
    public String getCode()
    {
        return _code;
    }
    
    public String getCallSql()
    {
        return _callSql;
    }
    
    public PreparedStatement getCallTemplate()
    {
        return _callTemplate;
    }
    
    public TimeStatistic getCallTime()
    {
        return _callTime;
    }

    public boolean isCreated()
    {
        return _created;
    }
    
    /**
     * Waits on this object's monitor, the same monitor init() uses to set _created and notify.
     * Interrupts are swallowed, so the method returns only once the procedure is created.
     */
    public void waitUntilCreated()
    {
        synchronized (this)
        {
            while (!_created)
            {
                try
                {
                    wait();
                }
                catch (InterruptedException ignore)
                {
                    //  Ignore.
                }
            }
        }
    }
    
    /**
     * Appends the procedure name once init() has set it, for example "...: jit_sp_8".
     */
    public String toString()
    {
        String    s = super.toString();
        
        if (_name != null)
        {
            s = s + ": " + _name;
        }
        
        return s;
    }

    /**
     * Must run before init(): it sets _database, _code and _callSql, which init() reads, and
     * findOrCreate hands the object to the worker thread.
     */
    protected void init(SybaseDatabase database, String code, String callSql)
    {
        _database    = database;
        _code        = code;
        _callSql     = callSql;
        _psid        = PersistenceManager.getPreparedStatementID();
        
        findOrCreate();
    }
    
    /**
     * Uses two connections. txConn, with autocommit off and serializable isolation, covers the
     * jit_sp lookup and insert as one transaction. autoCommitConn runs the sysobjects check and
     * the drop and create statements outside that transaction.
     */
    protected void init()
    {
        Connection       txConn           = null;
        Connection       autoCommitConn   = null;
        
        try
        {
            //  Get a JDBC connection for use in a transactional context.
            txConn = _database.getUnmanagedConnection();            
            txConn.setAutoCommit(false);
            txConn.setTransactionIsolation(Connection.TRANSACTION_SERIALIZABLE);
            
            //  Get a JDBC connection for use in a non-transactional context.
            autoCommitConn = _database.getUnmanagedConnection();            
            autoCommitConn.setAutoCommit(true);
            
            String             query;
            PreparedStatement  ps;
            ResultSet          rs;
            int                id;
            String             code;
            String             text;
            
            // Selects every row with the same hash; different texts can share a hash, so the loop
            // compares the full text before accepting a row.
            query = "select sp_id,sp_code,sp_text from jit_sp where sp_hash = ?";
            if (SQL_TRACE)
            {
                SqlTrace.getInstance().traceSql(_database.getDataSourceName(),query);
            }
            ps = txConn.prepareStatement(query);
            ps.setInt(1,hash(_code));
            rs = ps.executeQuery();
            while (rs.next())
            {
                id     = rs.getInt(1);
                code   = rs.getString(2);
                text   = rs.getString(3);
                // Texts of up to 255 characters are stored in sp_code, longer ones in sp_text,
                // with the other column null. For example, a 300-character text comes back with
                // sp_code null and is read from sp_text.
                if (code == null && text != null)
                {
                    code = text;
                }
                if (code.equals(_code))
                {
                    if (SQL_TRACE)
                    {
                        SqlTrace.getInstance().traceSql(_database.getDataSourceName(),"      sp_id = " + id);
                        SqlTrace.getInstance().traceSql(_database.getDataSourceName(),"      sp_code = " + code);
                        SqlTrace.getInstance().traceSql(_database.getDataSourceName(),"      sp_text = " + text);
                    }
                    _id = id;
                    break;
                }
            }
            rs.close();
            ps.close();
            
            // No row matched, so a new id is allocated and the procedure is created.
            if (_id == -1)
            {
                // holdlock keeps the read lock until commit, so within this serializable
                // transaction the max and the following insert act as one step. On an empty table
                // max returns null, which getInt reads as 0, so the id becomes 1; with a maximum
                // of 7 the id becomes 8.
                query = "select max(sp_id) from jit_sp holdlock";
                if (SQL_TRACE)
                {
                    SqlTrace.getInstance().traceSql(_database.getDataSourceName(),query);
                }
                ps = txConn.prepareStatement(query);
                rs = ps.executeQuery();
                if (rs.next())
                {
                    _id = rs.getInt(1) + 1;
                }
                else
                {
                    _id = 1;
                }
                rs.close();
                ps.close();
                
                // Doubles each single quote to make a SQL literal, for example it's becomes
                // 'it''s'.
                String    quotedCode = "'" + StringUtil.replace(_code,"'","''") + "'";
                
                // Built as literal SQL rather than with parameters, so the same text can be
                // written to the script file below. The hash is of the unsubstituted _code,
                // matching the lookup above.
                String    insertCode
                = "insert into jit_sp (sp_id,sp_hash,sp_code,sp_text) values (" + 
                _id + ", " +
                hash(_code) + ", " +
                (_code.length() <= 255 ? quotedCode : "null") + ", " +
                (_code.length() > 255 ? quotedCode : "null") +
                ")";
                if (SQL_TRACE)
                {
                    SqlTrace.getInstance().traceSql(_database.getDataSourceName(),insertCode);
                }
                ps = txConn.prepareStatement(insertCode);
                ps.executeUpdate();
                ps.close();
                
                _name = getName();
                
                // A procedure with the new name may already exist in sysobjects; it is dropped
                // first, and a failed drop is ignored.
                query = "select count(*) from sysobjects where name = ? and type = 'P'";
                if (SQL_TRACE)
                {
                    SqlTrace.getInstance().traceSql(_database.getDataSourceName(),query);
                }
                ps = autoCommitConn.prepareStatement(query);
                ps.setString(1,_name);
                rs = ps.executeQuery();
                int spCount = 0;
                if (rs.next())
                {
                    spCount = rs.getInt(1);
                }
                rs.close();
                ps.close();
                if (spCount == 1)
                {
                    try
                    {
                        query = "drop proc " + _name;
                        if (SQL_TRACE)
                        {
                            SqlTrace.getInstance().traceSql(_database.getDataSourceName(),query);
                        }
                        ps = autoCommitConn.prepareStatement(query);
                        ps.executeUpdate();
                        ps.close();
                    }
                    catch (Exception ignore)
                    {
                        //  Ignore.
                    }
                }
                
                // The placeholder is replaced only after the row was stored, so other instances
                // looking up the same raw text still match it.
                _code = StringUtil.replace(_code,"${jit_sp_name}",_name);
                
                //  Create the stored procedure on the auto-commit connection.
                if (SQL_TRACE)
                {
                    SqlTrace.getInstance().traceSql(_database.getDataSourceName(),_code);
                }
                ps = autoCommitConn.prepareStatement(_code);
                ps.executeUpdate();
                ps.close();
                
                infoCreatedStoredProcedure(_database.getDataSourceName(),_name);

                // On ASE only, lets the procedure run in any transaction mode; the statement is
                // appended to insertCode so the script file replays it as well.
                if (_database.getDatabaseType().getInstanceName().startsWith("Sybase_ASE"))
                {
                    //  Allow the stored procedure to run in any transaction mode.
                    query = "exec sp_procxmode " + _name + ",anymode";
                    if (SQL_TRACE)
                    {
                        SqlTrace.getInstance().traceSql(_database.getDataSourceName(),query);
                    }
                    ps = autoCommitConn.prepareStatement(query);
                    ps.executeUpdate();
                    ps.close();
                    
                    insertCode = insertCode + "\n\n" + query;
                }
                
                try
                {
                    // Writes <home>/config/sql/jit/<data source>.<name>.sql containing the create
                    // statement and the insert, each followed by "go". A failed write is only
                    // logged and does not stop creation.
                    String         sqlFile = SystemProperties.getHome() + "/config/sql/jit/" + _database.getDataSourceName() + "." + _name + ".sql";
                    FileUtil.mkdirs(sqlFile);
                    BufferedWriter out     = new BufferedWriter(new FileWriter(sqlFile));
                    out.write(_code);
                    out.write("\ngo\n\n");
                    out.write(insertCode);
                    out.write("\ngo\n");
                    out.close();
                }
                catch (IOException ioex)
                {
                    ExceptionLog.getInstance();
                    ExceptionLog.log(ioex,"com.sybase.djc.sql.jit.SybaseStoredProcedure.init");
                }
            }
            else
            {
                // Found case: only the name and placeholder are resolved; nothing is created or
                // dropped.
                _name = getName();
                _code = StringUtil.replace(_code,"${jit_sp_name}",_name);
            }
            
            _callSql = StringUtil.replace(_callSql,"${jit_sp_name}",_name);
            // Call text in "{call" escape syntax gets a CallableStatement; anything else gets a
            // plain PreparedStatement. Either way the template belongs to txConn, which is
            // released below rather than closed.
            if (_callSql.startsWith("{call"))
            {
                _callTemplate = txConn.prepareCall(_callSql);
            }
            else
            {
                _callTemplate = txConn.prepareStatement(_callSql);
            }

            // Commits the jit_sp work, then returns txConn with autocommit on and read-committed
            // isolation before releasing it.
            txConn.commit();
            txConn.setAutoCommit(true);
            txConn.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
            _database.releaseUnmanagedConnection(txConn);
            txConn = null;

            _database.releaseUnmanagedConnection(autoCommitConn);
            autoCommitConn = null;

            //  Do this after everything has succeeded and only after
            //  everything has been committed.
            infoUsingStoredProcedure(_database.getDataSourceName(),_name);
        }
        catch (SQLException ex)
        {
            // On an SQLException the transaction is rolled back, and both connections are closed
            // rather than released, with errors during cleanup ignored. The failure is rethrown as
            // a DataStoreException.
            if (txConn != null)
            {
                try
                {
                    txConn.rollback();
                }
                catch (Exception ignore)
                {
                    //  Ignore.
                }
                try
                {
                    txConn.close();
                }
                catch (Exception ignore)
                {
                    //  Ignore.
                }
            }
            
            if (autoCommitConn != null)
            {
                try
                {
                    autoCommitConn.close();
                }
                catch (Exception ignore)
                {
                    //  Ignore.
                }
            }

            throw new DataStoreException(ex);
        }

        //  Set up the call time statistic.
        String    nameForStats = _database.getDataSourceName() + "." + _name;
        // For example, data source "myDS" and id 8 give the statistic name "myDS.jit_sp_8".
        _callTime = callTimeStatistic.getInstance(nameForStats);
        
        if (TX_REF)
        {
            TxRef.getInstance().add(nameForStats + " (stored procedure)",_code);
        }

        // Set last, under the same monitor as waitUntilCreated, so a waiter that wakes sees _name,
        // _callTemplate and _callTime already set.
        synchronized (this)
        {
            _created = true;
            notify();
        }
    }
    
    /**
     * Resets _id to -1 so that init() can tell whether a row was found. It then makes sure jit_sp
     * and its hash index exist for this data source, and queues the object for the worker.
     */
    protected void findOrCreate()
    {
        _id = -1;
        
        Connection conn = null;
        try
        {
            synchronized (_tableExistsMap)
            {
                // A null entry means the table has not been checked yet. The map lock is held
                // across the database work, so only one thread per data source checks or creates
                // the table.
                if (_tableExistsMap.get(_database.getDataSourceName()) == null)
                {
                    //  Get a JDBC connection for use in a non-transactional context.
                    conn = _database.getUnmanagedConnection();            
                    
                    String             query;
                    PreparedStatement  ps;
                    ResultSet          rs;
                    
                    query = "select name from sysobjects where type='U' and name='jit_sp'";
                    ps = conn.prepareStatement(query);
                    rs = ps.executeQuery();
                    boolean        tableExists = rs.next();
                    rs.close();
                    ps.close();
                    
                    if (!tableExists)
                    {
                        String             createTable;
                        String             createIndex;
                
                        createTable
                        = "create table jit_sp (" +
                        "sp_id int primary key not null, " +
                        "sp_hash int not null, " +
                        "sp_code varchar(255) null, " +
                        "sp_text text null)";
                        createIndex
                        = "create index jit_sp_hash_index on jit_sp (sp_hash)";
                
                        ps = conn.prepareStatement(createTable);
                        ps.executeUpdate();
                        ps.close();
                
                        ps = conn.prepareStatement(createIndex);
                        ps.executeUpdate();
                        ps.close();
                
                        try
                        {
                            String         sqlFile = SystemProperties.getHome() + "/config/sql/jit/" + _database.getDataSourceName() + ".jit_sp.sql";
                            FileUtil.mkdirs(sqlFile);
                            BufferedWriter out     = new BufferedWriter(new FileWriter(sqlFile));
                            out.write(createTable);
                            out.write("\ngo\n");
                            out.write(createIndex);
                            out.write("\ngo\n");
                            out.close();
                        }
                        catch (IOException ioex)
                        {
                            ExceptionLog.getInstance();
                            ExceptionLog.log(ioex,"com.sybase.djc.sql.jit.SybaseStoredProcedure.findOrCreate");
                        }
                    }
                    
                    // Recorded whether the table already existed or was just created, so later
                    // calls skip the sysobjects query.
                    _tableExistsMap.put(_database.getDataSourceName(),Boolean.TRUE);
                    
                    _database.releaseUnmanagedConnection(conn);
                    conn = null;
                }
            }
        
            //  Add an entry for this stored procedure to the work queue.
            synchronized (_workQueue)
            {
                // Appends at the tail and wakes the worker if it is waiting on the empty queue.
                _workQueue.addLast(this);
                _workQueue.notify();
            }
        }
        catch (Exception ex)
        {
            // The connection is closed rather than released, and the map entry stays unset, so a
            // later call checks the table again.
            if (conn != null)
            {
                try
                {
                    conn.close();
                }
                catch (Exception ignore)
                {
                    //  Ignore.
                }
            }

            throw new DataStoreException(ex);
        }
    }
    
    protected int getPSID()
    {
        return _psid;
    }
    
    /**
     * For example, _id 8 gives "jit_sp_8"; after a lookup miss and before allocation, _id -1 would
     * give "jit_sp_-1".
     */
    protected String getName()
    {
        return "jit_sp_" + _id;
    }
    
    /**
     * String.hashCode fits the int sp_hash column. Equal texts always hash alike, but distinct
     * texts may collide, which is why init() also compares the text.
     */
    protected int hash(String code)
    {
        return code.hashCode();
    }
    
    protected abstract void infoCreatedStoredProcedure(String dsName, String spName);
    
    protected abstract void infoUsingStoredProcedure(String dsName, String spName);
}
