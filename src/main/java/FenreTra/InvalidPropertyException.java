/*
 * A CORBA user exception with two public string fields, message and property. Both stay null
 * unless the two-argument constructor sets them.
 */
package FenreTra;

import org.omg.CORBA.UserException;

/**
* Generated from IDL definition of exception "InvalidPropertyException"
*/

public final class InvalidPropertyException
    extends UserException
{
    public String message;

    public String property;
    
    public InvalidPropertyException() {
    }

    public InvalidPropertyException(String message, String property) {
        this.message = message;
        this.property = property;
    }
}
