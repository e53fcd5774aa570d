/*
 * Defines the short constant 2 as an interface field, read as DELIVERED_MESSAGES.value.
 */
package SelneLin;

public interface DELIVERED_MESSAGES {
  public static final short value = (short)(2);
}
