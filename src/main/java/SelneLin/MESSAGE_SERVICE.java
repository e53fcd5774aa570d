/*
 * Exposes the fixed int 0 as MESSAGE_SERVICE.value for callers to use by name.
 */
package SelneLin;

public interface MESSAGE_SERVICE
{
  public static final int value = (int)(0);
}
