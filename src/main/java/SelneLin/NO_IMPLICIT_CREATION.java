/*
 * Publishes the int 64, a single bit (1 << 6), as value.
 */
package SelneLin;

public interface NO_IMPLICIT_CREATION
{
    public static final int value = 64;
}
