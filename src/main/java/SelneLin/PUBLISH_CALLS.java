/*
 * Publishes the short constant 6 as the interface's only member, value.
 */
package SelneLin;

public interface PUBLISH_CALLS
{
    public static final short value = 6;
}
