/*
 * Defines the int constant 8 as an interface field, read as CONSUMER.value.
 */
package SelneLin;

public interface CONSUMER {
  public static final int value = (int)(8);
}
