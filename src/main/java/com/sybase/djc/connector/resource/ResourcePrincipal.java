/*
 * A java.security.Principal that carries a user name and a password, and is Serializable so both
 * fields are kept when it is serialized.
 */
package com.sybase.djc.connector.resource;

import java.io.Serializable;
import java.security.Principal;

/**
 * Principal identifying a resource user by name and password.
 */

public class ResourcePrincipal implements Principal, Serializable{

    private String _password;
    private String _name;

    public ResourcePrincipal( String name, String password ){
        _name = name;
        _password = password;
    }

    public String getPassword(){
        return _password;
    }

    /**
     * Compares names only and ignores passwords, so the same name with different passwords is
     * equal, and two null names are equal.
     */
    public boolean equals( Object o ){
        if( o == null ){
            return false;
        }
        if ( o instanceof ResourcePrincipal ){
            ResourcePrincipal other = ( ResourcePrincipal )o;
            if( this.getName() == null ){
                return other.getName() == null;
            }
            return this.getName().equals( other.getName() );
        } else {
            return false;
        }
    }

    public int hashCode(){
        // Matches equals by hashing only the name, with 0 for a null name.
        return _name == null ? 0 : _name.hashCode();
    }

    public String getName(){
        return _name;
    }



    public String toString(){
        StringBuilder sb = new StringBuilder();
        // Prints the name but never the password.
        sb.append( "ResourcePrincipal{_name='" ).append( _name ).append( "'" ).append( "}" );
        return sb.toString();
    }

}
