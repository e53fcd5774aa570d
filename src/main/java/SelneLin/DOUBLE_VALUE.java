package SelneLin;

/**
 * Type code 9, kept apart from the other type code constants such as 8 and 17.
 */
public interface DOUBLE_VALUE {

  // Type codes
  int value = 9;
}  // interface DOUBLE_VALUE
