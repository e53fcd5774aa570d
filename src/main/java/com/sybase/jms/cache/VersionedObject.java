package com.sybase.jms.cache;

public class VersionedObject {
    
    /**
     * Marks an object that has no version yet; this is the default until the constructor assigns
     * one.
     */
    public static long NO_VERSION = -1;
    
    private long _version = NO_VERSION;
    private Object _object;
    
    /**
     * The payload is stored by reference, so later changes to it are seen through this holder.
     */
    public VersionedObject(long version, Object object) {
        _version = version;
        _object = object;
    }
    
    /**
     * Get the payload object.
     */
    public Object getObject() {
        return _object;
    }
    
    /**
     * Get the version number associated with this object.
     */
    public long getVersion() {
        return _version;
    }
    
    /**
     * Set object value.
     */
    public void setObject(Object obj) {
        _object = obj;
    }
    
    public void setVersion(long version) {
        _version = version;
    }
}
