/*
 * A CORBA user exception carrying a text message, which stays null when the exception is built
 * without one.
 */
package SelneLin;

public final class RemoveException extends org.omg.CORBA.UserException
{
  public String message = null;

  public RemoveException ()
  {
  } // ctor

  public RemoveException (String a_message)
  {
    message = a_message;
  } // ctor

} // class RemoveException
