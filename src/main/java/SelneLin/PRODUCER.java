/*
 * Publishes the int 16, a single bit (1 << 4), as value.
 */
package SelneLin;

public interface PRODUCER
{
    public static final int value = 16;
}
