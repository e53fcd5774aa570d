/*
 * Publishes AUTH_SUCCEED as the int constant value, 0, narrowed from a long literal.
 */
package FenreTra;

public interface AUTH_SUCCEED
{
  public final static int value = (int) 0L;
}
