/*
 * Defines the short constant 1 as an interface field, read as AVAILABLE_MESSAGES.value.
 */
package SelneLin;

public interface AVAILABLE_MESSAGES {
  public static final short value = (short)(1);
}
