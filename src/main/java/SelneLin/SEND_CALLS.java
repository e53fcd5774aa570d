package SelneLin;

/**
 * Call mode code 7 for sending calls to a message queue.
 */
public interface SEND_CALLS
{

  /**
   * * Отправка вызовов в очередь сообщений.
   */
  short value = 7;
}
