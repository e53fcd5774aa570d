/*
 * Abstract component log whose instances carry the name of the class they report on. getInstance
 * fetches an object from the static component, then init stores cls.getName(), which
 * getInstanceName returns for Component.InstanceName. The abstract methods are one debug, one
 * error and sixteen warning messages about classes, fields, methods, parameters and packages.
 */
package com.sybase.djc.log;

import com.sybase.djc.Component;
import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.bootstrap.BootstrapObject;

public abstract class ComponentLog implements Component.InstanceName, BootstrapObject
    {
    public static final Component component = new Component(ComponentLog.class);

    public static final ComponentLog getInstance(Class<?> cls) {
        if (component == null) // not yet set while class initialization is in progress
            return null;    
        // The cast throws ClassCastException if the component hands back anything that is not a
        // ComponentLog.
        final ComponentLog object = (ComponentLog) component.getInstance();
        // Runs on every call and overwrites _name on the returned object. A null cls throws
        // NullPointerException inside init.
        object.init(cls);
        return object;
    }

    /**
     * Returns null until init has run on this object.
     */
    public String getInstanceName() {
        return _name;
    }

    /**
     * Stores the binary class name, e.g. "com.sybase.djc.log.ComponentLog" for ComponentLog.class;
     * nested classes get a '$'-separated form.
     */
    protected void init(Class<?> cls) {
        _name = cls.getName();
    }
    
    abstract public void debugClassIsNotAbstract();

    abstract public void errorExpectedReturnType(String method, String returnType, Attribute attribute);

    abstract public void warnClassIsNotAbstract();

    abstract public void warnFieldIsNotFinal(String field);

    abstract public void warnFieldIsNotPublic(String field);

    abstract public void warnFieldIsNotStatic(String field);

    abstract public void warnFieldNotFoundForAttribute(String attribute);

    abstract public void warnMethodIsFinal(String method);

    abstract public void warnMethodIsPackagePrivate(String method);

    abstract public void warnMethodIsPrivate(String method);

    abstract public void warnMethodIsStatic(String method);

    abstract public void warnMethodNotFoundForAttribute(String attribute);

    abstract public void warnMethodNotImplemented(String method);

    abstract public void warnPackageHasNoComponents();

    abstract public void warnPackageHasNoComponentsField();

    abstract public void warnPackageInfoNotFound(Exception exception);

    abstract public void warnParameterNotFound(String method, String parameter, Attribute attribute);

    abstract public void warnParameterNotUsed(String method, String parameter, Attribute attribute);

    /**
     * Written only by init and read only by getInstanceName.
     */
    private String _name;
    }
