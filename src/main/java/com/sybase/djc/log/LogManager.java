/*
 * Hands out Log objects by class name and keeps a map of disabled message IDs. getInstance returns
 * the component's shared instance, or a new one when component is null, and calls init only while
 * the map is still unset. disable then records IDs that disabled looks up.
 */
package com.sybase.djc.log;

import com.sybase.djc.Component;
import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;
import com.sybase.djc.bootstrap.BootstrapObject;

import java.util.HashMap;

public class LogManager implements BootstrapObject {

    public static final Attribute[] attributes = {AttributeFactory.NoAutoInit(), AttributeFactory.SharedObject()};

    public static final Component component = new Component(LogManager.class);
    
    private HashMap _disabled;
    
    /**
     * Stays false until the first disable call, so disabled answers false without any map lookup.
     */
    private boolean _checkDisabled;
    
    public static LogManager getInstance() {
        LogManager object;
        
        if (component == null) {
            object = new LogManager();
        }
        else {
            object = (LogManager)component.getInstance();
        }
        
        // init runs only while the instance is uninitialised, so IDs already passed to disable() are kept.
        if (object._disabled == null) {
            object.init();
        }
        
        return object;
    }
    
    
    protected LogManager() {
    }
    
    protected void init() {
        this._disabled = new HashMap();
        _checkDisabled = false;
    }
    
    public Log getLog(Class theClass) {
        return getLog(theClass.getName());
    }

    public Log getLog(String className) {
        return Log.getInstance(className);
    }

    public void disable(String messageID) {
        this._disabled.put(messageID,Boolean.TRUE);
        _checkDisabled=true;
    }
    
    public boolean checkDisabled() {
        return _checkDisabled;
    }

    public boolean disabled(String messageID) {
        // Example: after disable("A"), disabled("A") is true and disabled("B") is false.
        return _checkDisabled && _disabled.get(messageID)!=null;
    }
    
}
