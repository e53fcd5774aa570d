/*
 * Unchecked exception that carries only an entity name, returned unchanged by getEntityName; its
 * message stays unset.
 */
package com.sybase.djc.deploy;

public class EntityExistsException extends RuntimeException {

    private String _entityName;

    public EntityExistsException (String name){
        _entityName = name;
    }

    public String getEntityName(){
        return _entityName;
    }

}
