/*
 * Defines the int constant 1 as an interface field, read as BOOLEAN_VALUE.value.
 */
package SelneLin;

public interface BOOLEAN_VALUE {
  public static final int value = (int)(1);
}
