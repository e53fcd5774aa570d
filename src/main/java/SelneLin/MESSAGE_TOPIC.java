/*
 * Exposes the fixed int 2 as MESSAGE_TOPIC.value for callers to use by name.
 */
package SelneLin;

/* topic */
public interface MESSAGE_TOPIC
{
  public static final int value = (int)(2);
}
