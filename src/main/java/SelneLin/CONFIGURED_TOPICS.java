/*
 * Defines the int constant 16 as an interface field, read as CONFIGURED_TOPICS.value.
 */
package SelneLin;

public interface CONFIGURED_TOPICS {
  public static final int value = (int)(16);
}
