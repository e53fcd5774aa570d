package SelneLin;

/**
 * Type code 4, matching the shortValue discriminator of PropertyValue.
 */
public interface SHORT_VALUE
{
  /**
   * * Короткое целое.
   */
  int value = 4;
}
