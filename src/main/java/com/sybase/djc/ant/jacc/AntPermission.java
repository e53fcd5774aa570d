/*
 * Supplies a permission either as a live object or as constructing source text.
 */
package com.sybase.djc.ant.jacc;

import java.security.Permission;

public interface AntPermission
{
    public Permission getPermissionObject();
    
    public String getPermissionDeclaration();
}
