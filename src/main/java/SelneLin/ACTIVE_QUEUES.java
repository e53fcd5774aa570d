/*
 * Defines the int constant 1 as an interface field, read as ACTIVE_QUEUES.value.
 */
package SelneLin;

public interface ACTIVE_QUEUES {
  public static final int value = (int)(1);
}
