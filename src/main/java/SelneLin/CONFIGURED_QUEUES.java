/*
 * Defines the int constant 8 as an interface field, read as CONFIGURED_QUEUES.value.
 */
package SelneLin;

public interface CONFIGURED_QUEUES {
  public static final int value = (int)(8);
}
