package com.sybase.djc.security;

/**
* Authentication service.
* 
* Methods:
* <ul>
* <li>{@link com.sybase.djc.security.AuthService.authenticate(java.lang.String, java.lang.String) {table}public boolean authenticate(java.lang.String caseSensitiveUserName, java.lang.String password)} - authenticate user and password
* </ul>
*/
public interface AuthService {

    /**
    * Returns the authentication result.
    *
    * @param caseSensitiveUserName
    * @param password
    * @return the authentication result
    */
    public boolean authenticate(String caseSensitiveUserName, String password);

}
