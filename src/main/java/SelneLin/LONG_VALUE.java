/*
 * Exposes the fixed int 6 as LONG_VALUE.value for callers to use by name.
 */
package SelneLin;

public interface LONG_VALUE
{
  public static final int value = (int)(6);
}
