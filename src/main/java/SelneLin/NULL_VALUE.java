/*
 * Publishes the int constant 0 as the interface's only member, value.
 */
package SelneLin;

public interface NULL_VALUE
{
    public static final int value = 0;
}
