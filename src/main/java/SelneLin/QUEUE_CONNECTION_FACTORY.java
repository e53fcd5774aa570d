package SelneLin;

/**
 * Numeric code 5 for a factory of connections to message queues.
 */
public interface QUEUE_CONNECTION_FACTORY
{
  /**
   * * Фабрика соединений с очередями сообщений.
   */
  int value = 5;
}
