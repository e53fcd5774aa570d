/*
 * Exposes the fixed int 2048 as LOCAL_SERVER.value for callers to use by name.
 */
package SelneLin;

public interface LOCAL_SERVER
{
  public static final int value = (int)(2048);
}
