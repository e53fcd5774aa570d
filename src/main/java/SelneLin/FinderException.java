/*
 * CORBA user exception carrying one public string field, message.
 */
package SelneLin;

public final class FinderException extends org.omg.CORBA.UserException {

  public String message;

  public FinderException() {}

  public FinderException(String message) {
    this.message = message;
  }

}  // class FinderException
