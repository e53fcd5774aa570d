/*
 * Defines the int constant 12 as an interface field, read as DECIMAL_VALUE.value.
 */
package SelneLin;

public interface DECIMAL_VALUE {
  public static final int value = (int)(12);
}
