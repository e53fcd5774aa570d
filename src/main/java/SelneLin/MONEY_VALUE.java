/*
 * Exposes the fixed int 13 as MONEY_VALUE.value for callers to use by name.
 */
package SelneLin;

public interface MONEY_VALUE
{
  public static final int value = (int)(13);
}
