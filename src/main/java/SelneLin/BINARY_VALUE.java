/*
 * Defines the int constant 11 as an interface field, read as BINARY_VALUE.value.
 */
package SelneLin;

public interface BINARY_VALUE {
  public static final int value = (int)(11);
}
