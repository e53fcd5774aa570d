/*
 * Publishes the int 1, the lowest single bit, as value.
 */
package SelneLin;

public interface PERSISTENT
{
    public static final int value = 1;
}
