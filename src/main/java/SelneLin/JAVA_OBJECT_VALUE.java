package SelneLin;

/**
 * Type code 17 in the same numbering as FLOAT_VALUE and DOUBLE_VALUE.
 */
public interface JAVA_OBJECT_VALUE {

  // Type codes
  int value = 17;
}  // interface JAVA_OBJECT_VALUE
