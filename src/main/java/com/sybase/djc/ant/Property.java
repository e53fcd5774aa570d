package com.sybase.djc.ant;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * DJC compiler property subtask. The property information is contained in
 * the attributes of the property element.
 */
public class Property implements PropertyInfo {

    private Task _task;
    private String _name;
    private String _value;
    private String _operation;
    private boolean _protected;
    private String _hashAlg;
    private boolean _resolve = true;
    private boolean _allowDuplicate = false;
    private String _searchValue;

    /**
     * The task is kept so addText can reach the project for Ant property replacement.
     */
    protected Property(Task task) {
        _task = task;
    }

    /** if resolve is set to true, the property value will be resolved */
    public void setResolve(boolean value) {
        _resolve = value;
    }
    
    /** name of the property */
    public void setName(String name) {
        _name = name;
    }

    /** value of the property */
    public void setValue(String value) {
        
        // Resolution happens when the value is set, so resolve must be set before value for it to
        // take effect.
        if(_resolve)
            _value = PropertyHelper.replaceProperties(value);
        else 
            _value =  value;
    }

    /** hash algorithm to apply to the property value */
    public void setHashAlg(String hashAlg) {
        _hashAlg = hashAlg;
    }

    public void setOperation(String operation) {
        _operation = operation;
    }

    /** If set the property will be protected */
    public void setProtected(boolean isProtected) {
        _protected = isProtected;
    }
    
    /** If this is set to true, add duplicate values */
    public void setAllowDuplicate(boolean allowDuplicate) {
        _allowDuplicate = allowDuplicate;
    }

    public void setSearchValue(String searchValue) {
        _searchValue = searchValue;
    }

    /**
     * text value for the property. The text value is added to 
     * the attribute value if one has been set. Project properties are
     * always replaced; if the resolve attribute value is set to true,
     * properties will also be resolved as in the value attribute.
     */
    public void addText(String msg) {

        // Text is appended to any attribute value, so both may be combined; an unset value starts
        // as empty.
        if (_value == null) {
            _value = "";
        }

        // Ant ${x} properties are always replaced first, then the djc and jbs forms only when
        // resolve is true.
        msg = _task.getProject().replaceProperties(msg);
        if (_resolve)
            _value += PropertyHelper.replaceProperties(msg);
        else
            _value += msg;
    }

    /** @see PropertyInfo#getPropertyName */
    public String getPropertyName() throws BuildException {
        // Name and value are required; either being unset fails the build when read.
        if (_name == null) {
            throw new BuildException("missing property name");
        }
        return (_name);
    }

    /** @see PropertyInfo#getPropertyValue */
    public String getPropertyValue() throws BuildException {
        if (_value == null) {
            throw new BuildException("missing property value");
        }
        return (_value);
    }

    public String getPropertyOperation() throws BuildException {
        return (_operation);
    }

    public String getHashAlg() throws BuildException {
        return (_hashAlg);
    }

    public boolean getProtected() throws BuildException {
        return (_protected);
    }
    
    public boolean getAllowDuplicate() {
        return _allowDuplicate;
    }    

    public String getSearchValue() {
        return _searchValue;
    }
}
