/*
 * Holds 10, the code PropertyValue uses for its string member.
 */
package SelneLin;

public interface STRING_VALUE
{

  /**
   * Строка.
   */
  int value = 10;
}
