/*
 * Publishes the short constant 4 as the interface's only member, value.
 */
package SelneLin;

public interface PUBLISHED_MESSAGES
{
    public static final short value = 4;
}
