/*
 * Publishes AUTH_FAILED_AUTHENTICATION as the int constant value, 16, narrowed from a long
 * literal.
 */
package FenreTra;

public interface AUTH_FAILED_AUTHENTICATION
{
  public final static int value = (int) 16L;
}
