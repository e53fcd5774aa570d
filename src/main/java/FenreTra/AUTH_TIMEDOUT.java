/*
 * Publishes AUTH_TIMEDOUT as the int constant value, 32, narrowed from a long literal.
 */
package FenreTra;

public interface AUTH_TIMEDOUT
{
  public final static int value = (int) 32L;
}
