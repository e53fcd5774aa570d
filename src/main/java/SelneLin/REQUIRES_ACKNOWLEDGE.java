package SelneLin;

/**
 * Bit flag 4 marking a queued call that needs acknowledgement.
 */
public interface REQUIRES_ACKNOWLEDGE
{
  /**
   * * Вызов из очереди требует подтверждения.
   */
  int value = 4;
}
