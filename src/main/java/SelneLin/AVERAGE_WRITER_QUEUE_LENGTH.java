/*
 * Defines the short constant 9 as an interface field, read as AVERAGE_WRITER_QUEUE_LENGTH.value.
 */
package SelneLin;

public interface AVERAGE_WRITER_QUEUE_LENGTH {
  public static final short value = (short)(9);
}
