/*
 * Defines the int constant 2 as an interface field, read as ACTIVE_TOPICS.value.
 */
package SelneLin;

public interface ACTIVE_TOPICS {
  public static final int value = (int)(2);
}
