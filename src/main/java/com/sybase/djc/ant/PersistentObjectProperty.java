/*
 * Collects persistence settings for an object (table, data source, caching, locking, deferral,
 * versioning columns and custom SQL statements) and renders them as a @PersistentObject compiler
 * property. Each setting is held as a nullable wrapper or String, so null means not set.
 * getPropertyValue walks the fields in a fixed order and adds only the non-null ones to a
 * NamedValueList. Text settings other than isolationLevel go through CodeWriter.stringWithNoWrap,
 * while Boolean and Integer settings are added as objects. The property name is constant, so the
 * two getters can be called in either order after the setters.
 */
package com.sybase.djc.ant;

import com.sybase.djc.compiler.CodeWriter;
import com.sybase.djc.util.NamedValue;
import com.sybase.djc.util.NamedValueList;

import org.apache.tools.ant.BuildException;

public class PersistentObjectProperty implements PropertyInfo {

    /**
     * Boolean fields are tri-state: null leaves the entry out, while TRUE or FALSE is emitted as
     * given.
     */
    private Boolean _allowLocalCacheReads;
    private Boolean _allowVerifyWithCache;
    private String  _cacheChildren;
    private Boolean _cacheLock;
    /**
     * Integer settings are likewise null until set; a set value such as 30 is added as the Integer
     * object, not as text.
     */
    private Integer _cacheLockTimeout;
    private Integer _cacheSize;
    private Integer _cacheTimeout;
    private String  _dataSource;
    private String  _distributedCache;
    private Boolean _deferDelete;
    private Boolean _deferInsert;
    private Boolean _deferUpdate;
    private Boolean _flushOnFind;
    private String  _flushOnChange;
    /**
     * Unlike most String settings, the isolation level is emitted as given rather than through
     * CodeWriter.stringWithNoWrap.
     */
    private String  _isolationLevel;
    private String  _keyGenerator;
    private String  _selectView;
    private Boolean _selectWithSharedLock;
    private Boolean _selectWithUpdateLock;
    private String  _table;
    private String  _touchColumn;
    private String  _timestampColumn;
    private String  _versionColumn;
    private String  _parentVersion;
    private String  _tableVersion;
    /**
     * The statement settings hold text that getPropertyValue passes through
     * CodeWriter.stringWithNoWrap, like the table and column names.
     */
    private String  _deleteStatement;
    private String  _insertStatement;
    private String  _updateStatement;
    private String  _verifyStatement;
    private String  _indexCreator;
    private String  _tableCreator;
    private Boolean _lockDataRows;

    /**
     * Each setter only stores its argument: passing null clears a setting so it is left out of the
     * value list, and a later call overwrites an earlier one.
     */
    public void setAllowLocalCacheReads(Boolean allow) {
        _allowLocalCacheReads = allow;
    }

    public void setAllowVerifyWithCache(Boolean allow) {
        _allowVerifyWithCache = allow;
    }

    public void setCacheChildren(String children) {
        _cacheChildren = children;
    }

    public void setCacheLock(Boolean lock) {
        _cacheLock = lock;
    }

    /**
     * Timeouts and sizes are taken as Integer objects, so an unset value stays null rather than
     * defaulting to 0.
     */
    public void setCacheLockTimeout(Integer timeout) {
        _cacheLockTimeout = timeout;
    }

    public void setCacheSize(Integer size) {
        _cacheSize = size;
    }

    public void setCacheTimeout(Integer timeout) {
        _cacheTimeout = timeout;
    }

    public void setDataSource(String dataSource) {
        _dataSource = dataSource;
    }

    public void setDeferDelete(Boolean defer) {
        _deferDelete = defer;
    }

    public void setDeferInsert(Boolean defer) {
        _deferInsert = defer;
    }

    public void setDeferUpdate(Boolean defer) {
        _deferUpdate = defer;
    }

    /**
     * The distributed cache name is stored here and emitted third, right after table and data
     * source.
     */
    public void setDistributedCache(String dcName) {
        _distributedCache = dcName;
    }

    public void setFlushOnFind(Boolean flush) {
        _flushOnFind = flush;
    }

    public void setIsolationLevel(String isolationLevel) {
        _isolationLevel = isolationLevel;
    }

    public void setKeyGenerator(String keyGenerator) {
        _keyGenerator = keyGenerator;
    }

    public void setSelectView(String selectView) {
        _selectView = selectView;
    }

    public void setSelectWithSharedLock(Boolean lock) {
        _selectWithSharedLock = lock;
    }

    public void setSelectWithUpdateLock(Boolean lock) {
        _selectWithUpdateLock = lock;
    }

    /**
     * The table name is the first entry emitted, whatever order the setters ran in.
     */
    public void setTable(String table) {
        _table = table;
    }

    public void setTouchColumn(String touchColumn) {
        _touchColumn = touchColumn;
    }

    public void setTimestampColumn(String timestampColumn) {
        _timestampColumn = timestampColumn;
    }

    public void setVersionColumn(String versionColumn) {
        _versionColumn = versionColumn;
    }

    public void setParentVersion(String parentVersion) {
        _parentVersion = parentVersion;
    }

    public void setTableVersion(String tableVersion) {
        _tableVersion = tableVersion;
    }

    public void setDeleteStatement(String deleteStatement) {
        _deleteStatement = deleteStatement;
    }

    public void setInsertStatement(String insertStatement) {
        _insertStatement = insertStatement;
    }

    public void setUpdateStatement(String updateStatement) {
        _updateStatement = updateStatement;
    }

    public void setVerifyStatement(String verifyStatement) {
        _verifyStatement = verifyStatement;
    }

    public void setIndexCreator(String indexCreator) {
        _indexCreator = indexCreator;
    }

    public void setTableCreator(String tableCreator) {
        _tableCreator = tableCreator;
    }

    public void setLockDataRows(Boolean lockDataRows) {
        _lockDataRows = lockDataRows;
    }

    /**
     * The name does not depend on any setting, so this method never throws despite its throws
     * clause.
     */
    public String getPropertyName() throws BuildException {
        return "@PersistentObject";
    }

    public String getPropertyValue() throws BuildException {
        // Output order is fixed by the sequence of checks below, not by the order in which setters
        // ran; with only table "ORDERS" and cacheSize 100 set, the list holds table and then
        // cacheSize.
        NamedValueList list = new NamedValueList();

        if (_table != null) {
            list.add(new NamedValue("table", CodeWriter.stringWithNoWrap(_table)));
        }
        if (_dataSource != null) {
            list.add(new NamedValue("dataSource", CodeWriter.stringWithNoWrap(_dataSource)));
        }
        if (_distributedCache != null) {
            list.add(new NamedValue("distributedCache", CodeWriter.stringWithNoWrap(_distributedCache)));
        }
        // Added without CodeWriter.stringWithNoWrap, so the configured text goes into the entry as
        // given.
        if (_isolationLevel != null) {
            list.add(new NamedValue("isolationLevel", _isolationLevel));
        }
        if (_keyGenerator != null) {
            list.add(new NamedValue("keyGenerator", CodeWriter.stringWithNoWrap(_keyGenerator)));
        }
        if (_selectView != null) {
            list.add(new NamedValue("selectView", CodeWriter.stringWithNoWrap(_selectView)));
        }
        // The two select lock flags are emitted independently; nothing here stops both from being
        // TRUE.
        if (_selectWithSharedLock != null) {
            list.add(new NamedValue("selectWithSharedLock", _selectWithSharedLock));
        }
        if (_selectWithUpdateLock != null) {
            list.add(new NamedValue("selectWithUpdateLock", _selectWithUpdateLock));
        }
        if (_deferDelete != null) {
            list.add(new NamedValue("deferDelete", _deferDelete));
        }
        if (_deferInsert != null) {
            list.add(new NamedValue("deferInsert", _deferInsert));
        }
        if (_deferUpdate != null) {
            list.add(new NamedValue("deferUpdate", _deferUpdate));
        }
        if (_flushOnFind != null) {
            list.add(new NamedValue("flushOnFind", _flushOnFind));
        }
        if (_flushOnChange != null) {
            list.add(new NamedValue("flushOnChange", CodeWriter.stringWithNoWrap(_flushOnChange)));
        }
        // The cache-related settings follow the deferral and flush settings as a block, ending
        // with the three Integer values.
        if (_allowLocalCacheReads != null) {
            list.add(new NamedValue("allowLocalCacheReads", _allowLocalCacheReads));
        }
        if (_allowVerifyWithCache != null) {
            list.add(new NamedValue("allowVerifyWithCache", _allowVerifyWithCache));
        }
        if (_cacheChildren != null) {
            list.add(new NamedValue("cacheChildren", CodeWriter.stringWithNoWrap(_cacheChildren)));
        }
        if (_cacheLock != null) {
            list.add(new NamedValue("cacheLock", _cacheLock));
        }
        if (_cacheLockTimeout != null) {
            list.add(new NamedValue("cacheLockTimeout", _cacheLockTimeout));
        }
        if (_cacheSize != null) {
            list.add(new NamedValue("cacheSize", _cacheSize));
        }
        if (_cacheTimeout != null) {
            list.add(new NamedValue("cacheTimeout", _cacheTimeout));
        }
        // The column names for touch, timestamp and version tracking, then the parent and table
        // version settings, are each passed through CodeWriter.stringWithNoWrap.
        if (_touchColumn != null) {
            list.add(new NamedValue("touchColumn", CodeWriter.stringWithNoWrap(_touchColumn)));
        }
        if (_timestampColumn != null) {
            list.add(new NamedValue("timestampColumn", CodeWriter.stringWithNoWrap(_timestampColumn)));
        }
        if (_versionColumn != null) {
            list.add(new NamedValue("versionColumn", CodeWriter.stringWithNoWrap(_versionColumn)));
        }
        if (_parentVersion != null) {
            list.add(new NamedValue("parentVersion", CodeWriter.stringWithNoWrap(_parentVersion)));
        }
        if (_tableVersion != null) {
            list.add(new NamedValue("tableVersion", CodeWriter.stringWithNoWrap(_tableVersion)));
        }
        // The four SQL statement texts are emitted in delete, insert, update, verify order,
        // followed by the index and table creators.
        if (_deleteStatement != null) {
            list.add(new NamedValue("deleteStatement", CodeWriter.stringWithNoWrap(_deleteStatement)));
        }
        if (_insertStatement != null) {
            list.add(new NamedValue("insertStatement", CodeWriter.stringWithNoWrap(_insertStatement)));
        }
        if (_updateStatement != null) {
            list.add(new NamedValue("updateStatement", CodeWriter.stringWithNoWrap(_updateStatement)));
        }
        if (_verifyStatement != null) {
            list.add(new NamedValue("verifyStatement", CodeWriter.stringWithNoWrap(_verifyStatement)));
        }
        if (_indexCreator != null) {
            list.add(new NamedValue("indexCreator", CodeWriter.stringWithNoWrap(_indexCreator)));
        }
        if (_tableCreator != null) {
            list.add(new NamedValue("tableCreator", CodeWriter.stringWithNoWrap(_tableCreator)));
        }
        // lockDataRows is the last entry; when no setting is non-null, the returned string comes
        // from an empty NamedValueList.
        if (_lockDataRows != null) {
            list.add(new NamedValue("lockDataRows", _lockDataRows));
        }
        return list.toString();
    }
}
