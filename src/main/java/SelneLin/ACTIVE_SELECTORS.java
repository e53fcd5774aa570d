/*
 * Defines the short constant 10 as an interface field, read as ACTIVE_SELECTORS.value.
 */
package SelneLin;

public interface ACTIVE_SELECTORS {
  public static final short value = (short)(10);
}
