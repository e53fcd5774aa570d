/*
 * Defines the short constant 8 as an interface field, read as AVERAGE_READER_QUEUE_LENGTH.value.
 */
package SelneLin;

public interface AVERAGE_READER_QUEUE_LENGTH {
  public static final short value = (short)(8);
}
