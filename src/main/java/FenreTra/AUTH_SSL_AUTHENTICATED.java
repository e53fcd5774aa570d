/*
 * Publishes AUTH_SSL_AUTHENTICATED as the int constant value, 2, narrowed from a long literal.
 */
package FenreTra;

public interface AUTH_SSL_AUTHENTICATED
{
  public final static int value = (int) 2L;
}
