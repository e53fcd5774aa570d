/*
 * CORBA user exception carrying one message string, which stays null unless given to the
 * constructor.
 */
package SelneLin;

final public class CreateException extends org.omg.CORBA.UserException
{
  public String message = null;

  public CreateException() { }

  public CreateException(String _m_message)
  {
    message = _m_message;
  }

}
