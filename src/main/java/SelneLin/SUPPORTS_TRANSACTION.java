package SelneLin;

/**
 * Bit flag 512 for a component whose methods are called in a transaction.
 */
public interface SUPPORTS_TRANSACTION
{
  /**
   * Компонент, методы которого вызываются в транзакции.
   *
   */
  int value = 512;
}
