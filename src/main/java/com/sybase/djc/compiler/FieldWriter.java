/*
 * Builds one field declaration line for a generated class. Each instance is handed to its parent
 * writer when it is constructed, and the modifier setters change flags. toString later writes the
 * modifiers, type and name, ending with a semicolon.
 */
package com.sybase.djc.compiler;

import com.sybase.djc.util.JavaType;

public class FieldWriter extends CodeWriter {

    private ClassWriter _parent;
    private boolean _private;
    private boolean _protected;
    private boolean _static;
    private String _fieldType;
    private String _fieldName;

    FieldWriter(ClassWriter parent, String fieldType, String fieldName) {
        super();

        _parent    = parent;
        _fieldType = fieldType;
        _fieldName = fieldName;
        indent();
        // Registered with the parent before any modifier is set, so setPrivate, setProtected and
        // setStatic must be called before toString renders the line.
        _parent.deferAppend(this);
    }

    FieldWriter(ClassWriter parent, Class fieldType, String fieldName) {
        super();

        _parent    = parent;
        _fieldType = JavaType.getName(fieldType);
        _fieldName = fieldName;
        indent();
        _parent.deferAppend(this);
    }

    public ClassWriter getClassWriter() {
        return _parent;
    }

    public void setPrivate() {
        _private = true;
        _protected = false;
    }

    public void setProtected() {
        _private = false;
        _protected = true;
    }

    public void setStatic() {
        _static = true;
    }

    public String getFieldName() {
        return _fieldName;
    }
    
    public String getFieldType() {
        return _fieldType;
    }

    public String toString() {
        writeln(getModifiers() + _fieldType + " " + _fieldName + ";");
        return super.toString();
    }

    /**
     * Defaults to public. For example, setProtected then setStatic yields "protected static ". The
     * two visibility setters clear each other, so the last one called wins.
     */
    private String getModifiers() {
        String m = "public ";

        if (_private) {
            m = "private ";
        } else if (_protected) {
            m = "protected ";
        }

        if (_static) {
            m += "static ";
        }
        return m;
    }
}
