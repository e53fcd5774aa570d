/*
 * Defines the int constant -1 as an interface field, read as DEFAULT_TIMEOUT.value.
 */
package SelneLin;

public interface DEFAULT_TIMEOUT {
  public static final int value = (int)(-1);
}
