/*
 * Defines the int constant 14 as an interface field, read as DATE_VALUE.value.
 */
package SelneLin;

public interface DATE_VALUE {
  public static final int value = (int)(14);
}
