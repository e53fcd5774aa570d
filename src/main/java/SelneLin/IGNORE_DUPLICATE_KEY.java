/*
 * Declares a single int constant, value, equal to 32.
 */
package SelneLin;

public interface IGNORE_DUPLICATE_KEY {

int value = 32;
}  // interface IGNORE_DUPLICATE_KEY
