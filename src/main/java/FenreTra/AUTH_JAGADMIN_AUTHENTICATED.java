/*
 * Publishes AUTH_JAGADMIN_AUTHENTICATED as the int constant value, 8, narrowed from a long
 * literal.
 */
package FenreTra;

public interface AUTH_JAGADMIN_AUTHENTICATED
{
  public final static int value = (int) 8L;
}
