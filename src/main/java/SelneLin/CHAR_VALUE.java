/*
 * Defines the int constant 2 as an interface field, read as CHAR_VALUE.value.
 */
package SelneLin;

public interface CHAR_VALUE {
  public static final int value = (int)(2);
}
