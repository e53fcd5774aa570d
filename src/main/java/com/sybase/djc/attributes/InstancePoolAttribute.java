/*
 * Holds instance pool settings through chainable setters: pool name, manager name, singleton flag
 * and timeout. The name stays null and singleton stays false until they are set.
 */
package com.sybase.djc.attributes;

public class InstancePoolAttribute extends Attribute {

    private String _name;
    private String _manager = "default";
    private boolean _singleton;
    private long _timeout;

    public InstancePoolAttribute name(String name) {
        _name = name;
        return this;
    }

    public InstancePoolAttribute manager(String manager) {
        //The name of the instance pool manager (default == "default").
        _manager = manager;
        return this;
    }

    /**
     * Returns this so calls still chain, but no field or getter keeps the count, so it has no
     * effect on later reads.
     */
    public InstancePoolAttribute partitions(int partitions) {
        //The partition count is accepted but not stored.
        return this;
    }

    public InstancePoolAttribute singleton(boolean singleton) {
        _singleton = singleton;
        return this;
    }

    public InstancePoolAttribute timeout(long timeout) {
        //The default is 0.
        _timeout = timeout;
        return this;
    }

    public String getName() {
        return _name;
    }

    public String getManager() {
        return _manager;
    }

    public boolean getSingleton() {
        return _singleton;
    }

    public long getTimeout() {
        return _timeout;
    }
}
