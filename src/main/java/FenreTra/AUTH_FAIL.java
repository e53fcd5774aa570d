/*
 * Publishes AUTH_FAIL as the int constant value, 1, the same number AUTH_SSL_SESSION holds.
 */
package FenreTra;

public interface AUTH_FAIL
{
  public final static int value = (int) 1L;
}
