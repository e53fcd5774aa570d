package SelneLin;

/**
 * Flag value 2 for replication when a node fails.
 */
public interface REPLICATED
{

  /**
   * Репликация при отказе узла.
   */
  int value = 2;
}
