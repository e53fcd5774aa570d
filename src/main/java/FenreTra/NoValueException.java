/*
 * User exception with no fields, so nothing travels with it but its type.
 */
package FenreTra;

import org.omg.CORBA.UserException;

public final class NoValueException extends UserException
{
}
