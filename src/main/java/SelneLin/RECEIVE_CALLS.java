package SelneLin;

/**
 * Call mode code 5 for receiving calls from a message queue.
 */
public interface RECEIVE_CALLS
{

  /**
   * * Получение вызовов из очереди сообщений.
   */
  short value = 5;
}
