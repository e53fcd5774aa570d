package com.sybase.djc.attributes;

import com.sybase.djc.transaction.IsolationLevel;

/**
 * Declares the persistence settings for a class or interface whose fields
 * are mapped with PersistentFieldAttribute.
 */
public class PersistentObjectAttribute extends AttributeWithCompiler {
     /**
     * Specifies whether reads within a transaction may use objects in the
     * local cache.
     *
     * @see #getAllowLocalCacheReads
     */
     public PersistentObjectAttribute allowLocalCacheReads(boolean allow) {
        _allowLocalCacheReads = allow;
        return this;
    }
    
    /**
     * Allows the transaction flusher to use a local cached object to read from
     * during the verify phase.
     *
     * @return this object, to allow for fluent chaining of modifiers
     *
     * @see #getAllowVerifyWithCache
     */
    public PersistentObjectAttribute allowVerifyWithCache(boolean allow) {
        _allowVerifyWithCache = allow;
        return this;
    }

    /**
     * Sets the caching options for children of a persistent object.
     *
     * @param children caching option for children
     *
     * @return this object, to allow for fluent chaining of modifiers
     *
     * @see #getCacheChildren
     */
    public PersistentObjectAttribute cacheChildren(String children) {
        _cacheChildren = children;
        return this;
    }

    /**
     * Sets whether an object is locked when read by a transaction.
     *
     * @param lock sets whether an object will be locked when read by a transaction
     *
     * @return this object, to allow for fluent chaining of modifiers
     *
     * @see #getCacheLock
     */
    public PersistentObjectAttribute cacheLock(boolean lock) {
        _cacheLock = lock;
        return this;
    }

    /**
     * The maximum number of seconds to wait when taking a cache lock.
     *
     * @param timeout when lock is taken, this is the number of seconds to wait
     *
     * @return this object, to allow for fluent chaining of modifiers
     *
     * @see #getCacheLockTimeout
     */
    public PersistentObjectAttribute cacheLockTimeout(int timeout) {
        _cacheLockTimeout = timeout;
        return this;
    }

    /**
     * When set greater than zero, causes instances of this class to also be
     * cached local to the machine.  The number of objects that can be stored
     * local to the machine can not exceed this value.
     *
     * @param size number of entries in the cache
     *
     * @return this object, to allow for fluent chaining of modifiers
     *
     * @see #getCacheSize
     */
    public PersistentObjectAttribute cacheSize(int size) {
        _cacheSize = size;
        return this;
    }

    /**
     * The number of seconds before an object is flushed out of cache.
     *
     * @param timeout number of seconds before an instance is flushed out of cache
     *
     * @return this object, to allow for fluent chaining of modifiers
     *
     * @see #getCacheTimeout
     */
    public PersistentObjectAttribute cacheTimeout(int timeout) {
        _cacheTimeout = timeout;
        return this;
    }
    
    /**
     * The data source under which access to a database for the instances of
     * this particular type are managed.
     *
     * <p>The default is "default".
     */
    public PersistentObjectAttribute dataSource(String dataSource) {
        _dataSource = dataSource;
        return this;
    }

    /**
     * Specifies whether the delete statement for a destroyed object is
     * deferred.
     * 
     * <p>The default is true.
     *
     * @see #getDeferDelete
     */
    public PersistentObjectAttribute deferDelete(boolean defer) {
        _deferDelete = defer;
        return this;
    }

    /**
     * Specifies whether the insert statement for a created object is
     * deferred.
     *
     * <p>The default is true.
     *
     * @see #getDeferInsert
     */
    public PersistentObjectAttribute deferInsert(boolean defer) {
        _deferInsert = defer;
        return this;
    }

    /**
     * Specifies whether the update statement for a modified object is
     * deferred.
     * 
     * <p>The default is true.
     *
     * @see #getDeferUpdate
     */
    public PersistentObjectAttribute deferUpdate(boolean defer) {
        _deferUpdate = defer;
        return this;
    }

    /** 
     * Sets the disable copy flag.
     * 
     * <p>The default is false.
     *
     * @see #getDisableCopy
     */
    public PersistentObjectAttribute disableCopy(boolean disable) {
        _disableCopy = disable;
        return this;
    }

    /**
     * Specifies the distributed cache to which cached objects are
     * replicated.
     *
     * @param dcName Distributed Cache Name
     *
     * @see #getDistributedCache
     */
    public PersistentObjectAttribute distributedCache(String dcName) {
        _distributedCache = dcName;
        return this;
    }

    /**
     * Determines the default flushing behavior for queries.
     *
     * <p>The default value is true.
     *
     * @param flush causes flush to happen on read within a transaction
     *
     * @return this object, to allow for fluent chaining of modifiers
     *
     * @see #getFlushOnFind
     */
    public PersistentObjectAttribute flushOnFind(boolean flush) {
        _flushOnFind = flush;
        return this;
    }

    /**
     * Determines the default flushing behavior for updates.
     *
     * @param flush causes flush to occur on an updated object
     *
     * @return this object, to allow for fluent chaining of modifiers
     *
     * @see #getFlushOnChange
     */
    public PersistentObjectAttribute flushOnChange(String flush) {
        _flushOnChange = flush;
        return this;
    }

    /**
     * Sets the transaction isolation level for the specified persistent component.
     *
     * <p>The default is ReadCommitted.
     *
     * @param isolationLevel transaction isolation level for instances of this class
     *
     * @return this object, to allow for fluent chaining of modifiers
     *
     * @see #getIsolationLevel 
     */
    public PersistentObjectAttribute isolationLevel(IsolationLevel isolationLevel) {
        _isolationLevel = isolationLevel;
        return this;
    }

    /**
     * Specifies the key generator used when an object is inserted into the
     * database.
     *
     * @param keyGenerator name of key generator class
     * 
     * @return this object, to allow for fluent chaining of modifiers
     *
     * @see #getKeyGenerator
     */
    public PersistentObjectAttribute keyGenerator(String keyGenerator) {
        _keyGenerator = keyGenerator;
        return this;
    }

    /**
     * This attribute is used for modifying the default select statement.  This 
     * can be useful when access to a view is necessary rather than to a particular
     * table.
     *
     * @param selectView name of the view to select from
     *
     * @return this object, to allow for fluent chaining of modifiers
     *
     * @see #getSelectView
     */
    public PersistentObjectAttribute selectView(String selectView) {
        _selectView = selectView;
        return this;
    }

    /**
     * Declares whether the load statement includes a "lock in share mode" 
     * clause.
     *
     * @param lock lock clause placed at the end of a load statement
     * 
     * @return this object, to allow for fluent chaining of modifiers
     *
     * @see #getSelectWithSharedLock
     */
    public PersistentObjectAttribute selectWithSharedLock(boolean lock) {
        _selectWithSharedLock = lock;
        return this;
    }

    /**
     * Declares whether the load statement includes a "with (updlock)" clause.
     *
     * @param lock lock clause place at the end of the load statement
     *
     * @return this object, to allow for fluent chaining of modifiers
     *
     * @see #getSelectWithUpdateLock
     *
     */
    public PersistentObjectAttribute selectWithUpdateLock(boolean lock) {
        _selectWithUpdateLock = lock;
        return this;
    }
    
    /**
     * Used for mapping an interface or class to a table whose name differs
     * from the name of the interface or class.
     *
     * @param table name of the table to map the class 
     *
     * @return this object, to allow for fluent chaining of modifiers
     *
     * @see #getTable
     *
     */
    public PersistentObjectAttribute table(String table) {
        _table = table;
        return this;
    }
    
    /**
     * The name of a column to update when the object is changed.
     *
     * @param touchColumn column to be updated when object is changed
     *
     * @return this object, to allow for fluent chaining of modifiers
     *
     * @see #getTouchColumn
     */
    public PersistentObjectAttribute touchColumn(String touchColumn) {
        _touchColumn = touchColumn;
        return this;
    }
    
    /**
     * The name of a column that is used for optimistic concurrency control
     * using time stamps.
     *
     * @param timestampColumn the name of a column
     *
     * @return this object, to allow for fluent chaining of modifiers
     *
     * @see #getTimestampColumn
     */
    public PersistentObjectAttribute timestampColumn(String timestampColumn) {
        _timestampColumn = timestampColumn;
        return this;
    }
    
    /**
     * Declares a column that is used for optimistic concurrency control
     * using version numbers.
     * 
     * @param versionColumn the name of a column
     *
     * @return this object, to allow for fluent chaining of modifiers
     *
     * @see #getVersionColumn
     */
    public PersistentObjectAttribute versionColumn(String versionColumn) {
        _versionColumn = versionColumn;
        return this;
    }
    
    /**
     * Declares a column in the parent table to match this table's version
     * number in order to check for optimistic concurrency control version
     * number conflicts.
     *
     * @see #getParentVersion
     */
    public PersistentObjectAttribute parentVersion(String parentVersion) {
        _parentVersion = parentVersion;
        return this;
    }
    
    /**
     * Create a delete statement.
     *
     * @param deleteStatement delete statement
     * 
     * @return this object, to allow for fluent chaining of modifiers
     * 
     * @see #getDeleteStatement
     */
    public PersistentObjectAttribute deleteStatement(String deleteStatement) {
        _deleteStatement = deleteStatement;
        return this;
    }
    
    /**
     * Create an insert statement.
     *
     * @param insertStatement insert statement
     * 
     * @return this object, to allow for fluent chaining of modifiers
     * 
     * @see #getInsertStatement
     */
    public PersistentObjectAttribute insertStatement(String insertStatement) {
        _insertStatement = insertStatement;
        return this;
    }
    
    /**
     * Create an update statement.
     *
     * @param updateStatement update statement
     * 
     * @return this object, to allow for fluent chaining of modifiers
     * 
     * @see #getUpdateStatement
     */
    public PersistentObjectAttribute updateStatement(String updateStatement) {
        _updateStatement = updateStatement;
        return this;
    }
    
    /**
     * Create a verify statement.
     *
     * @param verifyStatement verify statement
     * 
     * @return this object, to allow for fluent chaining of modifiers
     * 
     * @see #getVerifyStatement
     */
    public PersistentObjectAttribute verifyStatement(String verifyStatement) {
        _verifyStatement = verifyStatement;
        return this;
    }
    
    /**
     * Declares a column that is used for optimistic concurrency control
     * using version numbers that are dependent on the version of the parent.
     *
     * @param tableVersion table level version of parent
     * 
     * @return this object, to allow for fluent chaining of modifiers
     *
     * @see #getTableVersion
     */
    public PersistentObjectAttribute tableVersion(String tableVersion) {
        _tableVersion = tableVersion;
        return this;
    } 
    
    public PersistentObjectAttribute indexCreator(String creator) {
    	// The index and table creators are kept only as names and are null until set.
    	_indexCreator = creator;
    	return this;
    }
    
    public PersistentObjectAttribute tableCreator(String creator) {
    	_tableCreator = creator;
    	return this;
    }
    
    public PersistentObjectAttribute lockDataRows(boolean lockDataRows) {
    	// Defaults to false.
    	_lockDataRows = lockDataRows;
    	return this;
    }
    
    /**
     * Accessor for the allowLocalCacheReads value as specified using the
     * allowLocalCacheReads modifier.
     *
     * @return whether local cached objects can be used for transaction worker reads
     *
     * @see #allowLocalCacheReads
     */
    public boolean getAllowLocalCacheReads() {
        return _allowLocalCacheReads;
    }
    
    /**
     * Accessor for allowVerifyWithCache as specified using the allowVerifyWithCache
     * modifier.
     *
     * @return whether a local cached object can be used during the verify phase
     *
     * @see #allowVerifyWithCache
     */
    public boolean getAllowVerifyWithCache() {
        return _allowVerifyWithCache;
    }
    
    /**
     * Accessor for the cacheChildren option as specified using the cacheChildren
     * modifier.
     *
     * @return caching behavior for children objects
     *
     * @see #cacheChildren
     */
    public String getCacheChildren() {
        return _cacheChildren;
    }
    /**
     * Accessor for the cache lock flag as specified using the cacheLock
     * modifier.
     *
     * @return whether an object is locked when read by a transaction
     *
     * @see #cacheLock
     */
    public boolean getCacheLock() {
        return _cacheLock;
    }
    
    /**
     * Accessor for the cache lock timeout as specified using the cacheLockTimeout
     * modifier.
     *
     * @return the timeout (in seconds) to wait when taking a cache lock
     *
     * @see #cacheLockTimeout
     */
    public int getCacheLockTimeout() {
        return _cacheLockTimeout;
    }
    
    /**
     * Accessor for the cache size as specified using the cacheSize modifier.
     *
     * @return size of cache
     *
     * @see #cacheSize
     */
    public int getCacheSize() {
        return _cacheSize;
    }
    
    /**
     * Accessor for cache timeout as specified using the cacheTimeout modifier.
     *
     * @return timeout (in seconds) at which an object is flushed from cache
     *
     * @see #cacheTimeout
     */
    public int getCacheTimeout() {
        return _cacheTimeout;
    }

    /**
     * Returns the data source under which access to a database for
     * the instances of this particular type are managed.  The data source
     * is specified with the "dataSource" modifier.
     *
     * @return data source ID for this particular class of objects
     *
     * @see #dataSource
     */
    public String getDataSource() {
        return _dataSource;
    }
    
    /**
     * Accessor for deferDelete flag as specified using the deferDelete modifier.
     *
     * @return whether a delete statement to the database is deferred
     *
     * @see #deferDelete
     */
    public boolean getDeferDelete() {
        return _deferDelete;
    }
    
    /**
     * Accessor for deferInsert flag as specified using the deferInsert modifier.
     *
     * @return whether an insert statement to the database is deferred
     *
     * @see #deferInsert
     */
    public boolean getDeferInsert() {
        return _deferInsert;
    }
    
    /**
     * Accessor for deferUpdate flag as specified using the deferUpdate modifier.
     *
     * @return whether an update to the database is deferred
     *
     * @see #deferUpdate
     */
    public boolean getDeferUpdate() {
        return _deferUpdate;
    }
    
    /**
     * Accessor for disableCopy flag as specified using the disableCopy modifier.
     *
     * @return whether the disable copy flag is set
     *
     * @see #disableCopy
     */
    public boolean getDisableCopy() {
        return _disableCopy;
    }

    /**
     * Accessor for distributed cache attribute as specified using the 
     * distributedCache modifier.
     *
     * @return Distributed Cache Name
     *
     * @see #distributedCache
     */
    public String getDistributedCache() {
        return _distributedCache;
    }
    
    /**
     * Accessor for flushOnFind flag as specified using the flushOnFind modifier.
     *
     * @return whether queries should cause a cache flush
     *
     * @see #flushOnFind
     */
    public boolean getFlushOnFind() {
        return _flushOnFind;
    }
    
    /**
     * Accessor for flushOnChange as specified using the flushOnChange modifier.
     *
     * @return flushOnChange setting
     *
     * @see #flushOnChange
     */
    public String getFlushOnChange() {
        return _flushOnChange;
    }
    
    /**
     * Accessor for isolationLevel as specified using the isolationLevel modifier.
     *
     * @return transaction isolation level
     *
     * @see #isolationLevel
     */
    public IsolationLevel getIsolationLevel() {
        return _isolationLevel;
    }
    
    /**
     * Accessor for the key generator as specified using the keyGenerator modifier.
     *
     * @return key generator
     *
     * @see #keyGenerator
     */
    public String getKeyGenerator() {
        return _keyGenerator;
    }
    
    /**
     * Accessor for the select view as specified using the selectView
     * modifier.
     *
     * @return select view
     *
     * @see #selectView
     */
    public String getSelectView() {
        return _selectView;
    }

    /**
     * Declares whether the load statement includes a "lock in share mode"
     * clause.
     *
     * @see #selectWithSharedLock
     */
    public boolean getSelectWithSharedLock() {
        return _selectWithSharedLock;
    }
    
    /**
     * Declares whether the load statement includes a "with (updlock)" clause.
     *
     * @see #selectWithUpdateLock
     */
    public boolean getSelectWithUpdateLock() {
        return _selectWithUpdateLock;
    }
    
    /**
     * Accessor for table name as specified using the table modifier.
     *
     * @return table name
     *
     * @see #table
     */
    public String getTable() {
        return _table;
    }
    
    /**
     * Accessor for the touchColumn as specified using the touchColumn modifier.
     *
     * @return touchColumn
     *  
     * @see #touchColumn
     */
    public String getTouchColumn() {
        return _touchColumn;
    }
    
    /**
     * Accessor for the timestampColumn as specified using the timestampColumn
     * modifier.
     *
     * @return timestampColumn
     *
     * @see #timestampColumn
     */
    public String getTimestampColumn() {
        return _timestampColumn;
    }
    
    /**
     * Accessor for class level versionColumn as specified using the
     * versionColumn modifier.
     *
     * @return version column
     *
     * @see #versionColumn
     */
    public String getVersionColumn() {
        return _versionColumn;
    }
    
    /**
     * Accessor for parent version column as specified using the
     * parentVersion modifier.
     *
     * @return version column of parent
     *
     * @see #parentVersion
     */
    public String getParentVersion() {
        return _parentVersion;
    }
    
    /**
     * Accessor for table level version component as specified using the
     * tableVersion modifier.
     *
     * @return table component of version number
     *
     * @see #tableVersion
     */
    public String getTableVersion() {
        return _tableVersion;
    }
    
    /**
     * Accessor for the delete statement as specified using the
     * deleteStatement modifier.
     *
     * @return deleteStatement
     *
     * @see #deleteStatement
     */
    public String getDeleteStatement() {
        return _deleteStatement;
    }
    
    /**
     * Accessor for the insert statement as specified using the
     * insertStatement modifier.
     *
     * @return insertStatement
     *
     * @see #insertStatement
     */
    public String getInsertStatement( ) {
        return _insertStatement;
    }
    
    /**
     * Accessor for the update statement as specified using the
     * updateStatement modifier.
     *
     * @return updateStatement
     *
     * @see #updateStatement
     */
    public String getUpdateStatement() {
        return _updateStatement;
    }
    
    /**
     * Accessor for the verify statement as specified using the
     * verifyStatement modifier.
     *
     * @return verifyStatement
     *
     * @see #verifyStatement
     */
    public String getVerifyStatement() {
        return _verifyStatement;
    }
    
    /**
     * Accessor for indexCreator as specified using the
     * indexCreator modifier.
     *
     * @return indexCreator
     *
     * @see #indexCreator
     */
    public String getIndexCreator() {
        return _indexCreator;
    }
    
    
    /**
     * Accessor for tableCreator as specified using the
     * tableCreator modifier.
     *
     * @return tableCreator
     *
     * @see #tableCreator
     */
    public String getTableCreator() {
        return _tableCreator;
    }
    
    public boolean getLockDataRows() {
    	return _lockDataRows;
    }
    
    /**
     * Inserts, updates and deletes are deferred, and queries flush, unless these defaults are
     * turned off.
     */
    public PersistentObjectAttribute() {
        _deferDelete = true;
        _deferInsert = true;
        _deferUpdate = true;
        _flushOnFind = true;
    }
    
    private boolean _allowLocalCacheReads;
    private boolean _allowVerifyWithCache;
    private String _cacheChildren;
    private boolean _cacheLock;
    private int _cacheLockTimeout;
    private int _cacheTimeout;
    /**
     * 0 or less means no machine-local cache, per the cacheSize contract.
     */
    private int _cacheSize;
    /**
     * Used whenever no dataSource modifier is called.
     */
    private String _dataSource = "default";
    private String _distributedCache;
    private boolean _deferDelete;
    private boolean _deferInsert;
    private boolean _deferUpdate;
    private boolean _disableCopy;
    private boolean _flushOnFind;
    private String _flushOnChange;
    /**
     * The isolation level defaults to ReadCommitted, as documented on isolationLevel.
     */
    private IsolationLevel _isolationLevel = IsolationLevel.ReadCommitted;
    private String _keyGenerator;
    private String _selectView;
    private boolean _selectWithSharedLock;
    private boolean _selectWithUpdateLock;
    private String _table;
    private String _touchColumn;
    private String _timestampColumn;
    private String _versionColumn;
    private String _parentVersion;
    private String _tableVersion;
    private String _deleteStatement;
    private String _insertStatement;
    private String _updateStatement;
    private String _verifyStatement;
    private String _indexCreator;
    private String _tableCreator;
    private boolean _lockDataRows;
    
}
