/*
 * Publishes AUTH_SSL_SESSION as the int constant value, 1, the same number AUTH_FAIL holds.
 */
package FenreTra;

public interface AUTH_SSL_SESSION
{
  public final static int value = (int) 1L;
}
