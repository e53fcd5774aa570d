package com.sybase.djc.ant;

import com.sybase.djc.compiler.CodeWriter;
import com.sybase.djc.util.NamedValue;
import com.sybase.djc.util.NamedValueList;

import org.apache.tools.ant.BuildException;

public class InstancePoolProperty implements PropertyInfo {

    private String  _name;
    private String  _manager;
    private Boolean _singleton;
    private String  _timeout;

    public InstancePoolProperty() {
    }

    public void setName(String name) {
        _name = name;
    }

    public void setManager(String manager) {
        _manager = manager;
    }

    public void setSingleton(Boolean singleton) {
        _singleton = singleton;
    }

    public void setTimeout(String timeout) {
        _timeout = timeout;
    }

    ////////////////////////// PROPERTY INFO INTERFACE //////////////////////////

    public String getPropertyName() throws BuildException {
        return "@InstancePool";
    }

    public String getPropertyValue() throws BuildException {
        // Only attributes that were set are written, so an unset one falls back to whatever
        // default the consumer applies.
        NamedValueList list = new NamedValueList();
        if (_name != null) {
            list.add(new NamedValue("name", CodeWriter.stringWithNoWrap(_name)));
        }
        if (_manager != null) {
            list.add(new NamedValue("manager", CodeWriter.stringWithNoWrap(_manager)));
        }
        if (_singleton != null) {
            // singleton and timeout are written as they stand, without stringWithNoWrap, unlike
            // name and manager.
            list.add(new NamedValue("singleton", _singleton));
        }
        if (_timeout != null) {
            list.add(new NamedValue("timeout", _timeout));
        }
        return list.toString();
    }
}
