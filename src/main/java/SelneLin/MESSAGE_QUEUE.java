/*
 * Exposes the fixed int 1 as MESSAGE_QUEUE.value for callers to use by name.
 */
package SelneLin;

public interface MESSAGE_QUEUE
{

  /* queue */
  public static final int value = (int)(1);
}
