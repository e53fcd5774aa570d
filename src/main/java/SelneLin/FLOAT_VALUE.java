package SelneLin;

/**
 * Type code 8, one of several numbered value-kind constants.
 */
public interface FLOAT_VALUE {

  // Type codes
  int value = 8;
}  // interface FLOAT_VALUE
