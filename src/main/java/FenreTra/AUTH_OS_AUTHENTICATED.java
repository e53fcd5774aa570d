/*
 * Publishes AUTH_OS_AUTHENTICATED as the int constant value, 4, narrowed from a long literal.
 */
package FenreTra;

public interface AUTH_OS_AUTHENTICATED
{
  public final static int value = (int) 4L;
}
