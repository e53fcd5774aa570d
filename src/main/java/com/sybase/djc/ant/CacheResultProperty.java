package com.sybase.djc.ant;

import com.sybase.djc.compiler.CodeWriter;
import com.sybase.djc.util.NamedValue;
import com.sybase.djc.util.NamedValueList;

import org.apache.tools.ant.BuildException;

/**
 * Class for a CacheResult annotation property.
 */
public class CacheResultProperty implements PropertyInfo {
  // The method to which the annotation is associated with.  It is an
  // optional attribute so it may be null.  If it is null, the associated
  // annotation is the top level CacheResult.
  private String _method;

  /**
   * Zero means unset: only positive cacheSize and cacheTimeout are written into the value.
   */
  private int _cacheSize;

  private int _cacheTimeout;

  private String _dataSource;

  private String _tableVersion;

  public void setMethod(String method) {
    _method = method;
  }

  public void setCacheSize(int cacheSize) {
    _cacheSize = cacheSize;
  }

  public void setCacheTimeout(int cacheTimeout) {
    _cacheTimeout = cacheTimeout;
  }

  public void setDataSource(String dataSource) {
    _dataSource = dataSource;
  }

  public void setTableVersion(String tableVersion) {
    _tableVersion = tableVersion;
  }

  public String getPropertyName() throws BuildException {
    if (_method != null) {
      return "@CacheResult(\"" + _method + "\")";
    } else {
      return "@CacheResult";
    }
  }

  /**
   * Each attribute is added only when set, so an untouched property yields an empty list.
   */
  public String getPropertyValue() throws BuildException {
    NamedValueList list = new NamedValueList();

    if (_cacheSize > 0) {
      list.add(new NamedValue("cacheSize", String.valueOf(_cacheSize)));
    }
    if (_cacheTimeout > 0) {
      list.add(new NamedValue("cacheTimeout", String.valueOf(_cacheTimeout)));
    }
    if (_dataSource != null) {
      list.add(new NamedValue("dataSource", CodeWriter.stringWithNoWrap(_dataSource)));
    }
    if (_tableVersion != null) {
      list.add(new NamedValue("tableVersion", CodeWriter.stringWithNoWrap(_tableVersion)));
    }

    return list.toString();
  }
}
