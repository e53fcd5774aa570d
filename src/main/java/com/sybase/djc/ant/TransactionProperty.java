/*
 * Describes an @Transaction annotation for the PropertyInfo interface. Ant fills the optional
 * attributes through the setters; getPropertyName carries the optional method, and
 * getPropertyValue turns each set attribute into a named entry of a NamedValueList rendered as
 * text.
 */
package com.sybase.djc.ant;

import com.sybase.djc.compiler.CodeWriter;
import com.sybase.djc.util.NamedValue;
import com.sybase.djc.util.NamedValueList;

import org.apache.tools.ant.BuildException;

public class TransactionProperty implements PropertyInfo
{
    public TransactionProperty()
    {
    }
    
    public void setMethod(String method)
    {
        _method = method;
    }

    public void setType(String type)
    {
        _type = type;
    }
    
    public void setMode(String mode)
    {
        _mode = mode;
    }
    
    public void setBatch(String batch)
    {
        _batch = batch;
    }
    
    public void setPrefetch(String prefetch)
    {
        _prefetch = prefetch;
    }
    
    public void setReadOnly(Boolean readOnly)
    {
        _readOnly = readOnly;
    }
    
    public void setRetry(Boolean retry)
    {
        _retry = retry;
    }
    
    public void setRetryCount(Integer retryCount)
    {
        _retryCount = retryCount;
    }
    
    public void setRetryDelay(Long retryDelay)
    {
        _retryDelay = retryDelay;
    }
    
    public void setSqlIsolationLevel(String sqlIsolationLevel)
    {
        _sqlIsolationLevel = sqlIsolationLevel;
    }
    
    public void setTimeout(String timeout)
    {
        _timeout = timeout;
    }

    public String getPropertyName() throws BuildException
    {
        // A method such as update yields @Transaction("update"); otherwise the annotation name
        // stands alone.
        if (_method != null)
        {
            return "@Transaction(\"" + _method + "\")";
        }
        else
        {
            return "@Transaction";
        }
    }

    public String getPropertyValue() throws BuildException
    {
        // Entries are added in this fixed order and unset attributes are omitted, so with only
        // type and timeout set the list holds just those two, type first.
        NamedValueList valueList = new NamedValueList();
        if (_type != null)
        {
            valueList.add(new NamedValue("type", _type));
        }
        if (_mode != null)
        {
            valueList.add(new NamedValue("mode", _mode));
        }
        // Batch and prefetch are skipped when empty as well as when null. They are the only values
        // passed through CodeWriter.stringWithNoWrap; the others go into NamedValue unchanged.
        if (_batch != null && _batch.length() != 0)
        {
            valueList.add(new NamedValue("batch", 
                CodeWriter.stringWithNoWrap(_batch)));
        }
        if (_prefetch != null && _prefetch.length() != 0)
        {
            valueList.add(new NamedValue("prefetch", CodeWriter.stringWithNoWrap(_prefetch)));
        }
        if (_retry != null && _retry != null)
        {
            valueList.add(new NamedValue("retry", _retry));
        }

        if (_readOnly != null)
        {
            valueList.add(new NamedValue("readOnly", _readOnly));
        }

       // The boxed Boolean, Integer and Long fields stay null until Ant sets them, which is how an
       // absent attribute is told apart from false or zero.
       if (_retryCount != null)
        {
            valueList.add(new NamedValue("retryCount", _retryCount));
        }

        if (_retryDelay != null)
        {
            valueList.add(new NamedValue("retryDelay", _retryDelay));
        }

        if (_entityIsolationLevel != null)
        {
            valueList.add(new NamedValue("entityIsolationLevel", 
                      _entityIsolationLevel));
        }

        if (_sqlIsolationLevel != null)
        {
            valueList.add(new NamedValue("sqlIsolationLevel", 
                      _sqlIsolationLevel));
        }

        if (_timeout != null)
        {
            // The timeout is kept as text and is not parsed as a number.
            String timeout = _timeout;
            valueList.add(new NamedValue("timeout", timeout));
        }
        return valueList.toString();
    }
    
    private String _method;
    private String _type;
    private String _mode;
    private String _batch;
    private String _prefetch;
    private Boolean _readOnly;
    private Boolean _retry;
    private Integer _retryCount;
    private Long _retryDelay;
    private String _entityIsolationLevel;
    private String _sqlIsolationLevel;
    private String _timeout;
}
