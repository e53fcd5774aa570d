package SelneLin;

/**
 * Bit flag 256 marking a message as redelivered.
 */
public interface REDELIVERED
{
  /**
   * * Признак повторной доставки сообщения.
   */
  int value = 256;
}
