package SelneLin;

/**
 * Bit flag 8 marking a queued call that must run in a transaction.
 */
public interface REQUIRES_TRANSACTION
{
  /**
   * * Вызов из очереди должен выполняться в транзакции.
   */
  int value = 8;
}
