/*
 * Turns the attributes of a query-method element into an annotation name and a list of named
 * values; it implements PropertyInfo. The caller reads getPropertyName, which needs the method
 * attribute, and getPropertyValue, which adds one entry per attribute that was set, in a fixed
 * order. Most attributes are boxed types, so null means "not given" and the entry is left out.
 * Text attributes that can carry free text pass through CodeWriter.stringWithNoWrap before being
 * added; flags, numbers, isolationLevel and maxRows are added as given.
 */
package com.sybase.djc.ant;

import com.sybase.djc.compiler.CodeWriter;
import com.sybase.djc.util.NamedValue;
import com.sybase.djc.util.NamedValueList;

import org.apache.tools.ant.BuildException;

public class QueryMethodProperty implements PropertyInfo {
    /**
     * Query method name, required by getPropertyName; all other fields are optional.
     */
    private String _method;
    private Boolean _allowLocalCacheReads;
    private Boolean _allowVerifyWithCache;
    /**
     * Boxed rather than int, so an unset size stays null and is left out of the value list.
     */
    private Integer _cacheSize;
    private Integer _cacheTimeout;
    private String _distributedCache;
    private String _ejbql;
    private String _isolationLevel;
    private String _maxRows;
    private Boolean _preloadCache;
    private String _preloadUsing;
    private String _preloadWhere;
    private Integer _preloadBatchSize;
    private Integer _preloadThreadCount;
    private String _forPartition;
    private Boolean _remote;
    private String _sql;
    private String _sqlTypes;
    private String _parentVersion;
    private String _tableVersion;

    public void setMethod(String query) {
        _method = query;
    }

    public void setCacheSize(Integer size) {
        _cacheSize = size;
    }

    public void setCacheTimeout(Integer timeout) {
        _cacheTimeout = timeout;
    }

    public void setDistributedCache(String dcName) {
        _distributedCache = dcName;
    }

    public void setEjbql(String ejbql) {
        _ejbql = ejbql;
    }

    public void setIsolationLevel(String isolationLevel) {
        _isolationLevel = isolationLevel;
    }

    public void setMaxRows(String maxRows) {
        _maxRows = maxRows;
    }

    public void setPreloadCache(Boolean preloadCache) {
        _preloadCache = preloadCache;
    }

    public void setPreloadUsing(String preloadUsing) {
        _preloadUsing = preloadUsing;
    }

    public void setPreloadWhere(String preloadWhere) {
        _preloadWhere = preloadWhere;
    }

    /**
     * Ant passes a primitive here, which is boxed, so once the attribute appears the entry is
     * always written.
     */
    public void setPreloadBatchSize(int batchSize) {
        _preloadBatchSize = new Integer(batchSize);
    }

    public void setPreloadThreadCount(int threadCount) {
        _preloadThreadCount = new Integer(threadCount);
    }

    public void setForPartition(String forPartition) {
        _forPartition = forPartition;
    }

    public void setRemote(Boolean remote) {
        _remote = remote;
    }

    public void setSql(String sql) {
        _sql = sql;
    }

    public void setParentVersion(String parentVersion) {
        _parentVersion = parentVersion;
    }

    public void setTableVersion(String tableVersion) {
        _tableVersion = tableVersion;
    }

    /**
     * Fails the build when no method was given, for example when the method attribute was left off
     * the element.
     */
    public String getPropertyName() throws BuildException {
        if (_method == null) {
            throw new BuildException("missing query name");
        }

        // For a method named findByName this returns @QueryMethod("findByName").
        return "@QueryMethod(\"" + _method + "\")";
    }

    /**
     * Each non-null field becomes one NamedValue in the order of the checks below; with nothing
     * set, the string of an empty NamedValueList is returned.
     */
    public String getPropertyValue() {
        NamedValueList list = new NamedValueList();
        if (_allowLocalCacheReads != null) {
            list.add(new NamedValue("allowLocalCacheReads", _allowLocalCacheReads));
        }

        if (_allowVerifyWithCache != null) {
            list.add(new NamedValue("allowVerifyWithCache", _allowVerifyWithCache));
        }

        if (_cacheSize != null) {
            list.add(new NamedValue("cacheSize", _cacheSize));
        }

        if (_cacheTimeout != null) {
            list.add(new NamedValue("cacheTimeout", _cacheTimeout));
        }

        if (_distributedCache != null) {
            // The cache name is text, so it goes through CodeWriter.stringWithNoWrap like the
            // other string-valued entries.
            list.add(new NamedValue("distributedCache", CodeWriter.stringWithNoWrap(_distributedCache)));
        }

        if (_ejbql != null) {
            list.add(new NamedValue("ejbql", CodeWriter.stringWithNoWrap(_ejbql)));
        }

        if (_isolationLevel != null) {
            // Unlike the other String fields, isolationLevel and maxRows go into the list as
            // given, without CodeWriter.stringWithNoWrap.
            list.add(new NamedValue("isolationLevel", _isolationLevel));
        }

        if (_maxRows != null) {
            list.add(new NamedValue("maxRows", _maxRows));
        }

        if (_preloadCache != null) {
            list.add(new NamedValue("preloadCache", _preloadCache));
        }

        if (_preloadUsing != null) {
            list.add(new NamedValue("preloadUsing", CodeWriter.stringWithNoWrap(_preloadUsing)));
        }

        if (_preloadWhere != null) {
            list.add(new NamedValue("preloadWhere", CodeWriter.stringWithNoWrap(_preloadWhere)));
        }

        if (_preloadBatchSize != null) {
            list.add(new NamedValue("preloadBatchSize", _preloadBatchSize));
        }

        if (_preloadThreadCount != null) {
            list.add(new NamedValue("preloadThreadCount", _preloadThreadCount));
        }

        if (_forPartition != null) {
            list.add(new NamedValue("forPartition", CodeWriter.stringWithNoWrap(_forPartition)));
        }

        if (_remote != null) {
            list.add(new NamedValue("remote", _remote));
        }

        if (_sql != null) {
            // SQL and EJB-QL bodies can be long, and they are passed through
            // CodeWriter.stringWithNoWrap before being stored.
            list.add(new NamedValue("sql", CodeWriter.stringWithNoWrap(_sql)));
        }

        if (_sqlTypes != null) {
            list.add(new NamedValue("sqlTypes", CodeWriter.stringWithNoWrap(_sqlTypes)));
        }

        if (_parentVersion != null) {
            list.add(new NamedValue("parentVersion", CodeWriter.stringWithNoWrap(_parentVersion)));
        }

        if (_tableVersion != null) {
            list.add(new NamedValue("tableVersion", CodeWriter.stringWithNoWrap(_tableVersion)));
        }

        // The output order matches the order of the checks above, not the order the attributes
        // were set.
        return list.toString();
    }
}
