/*
 * Publishes the int 8192, a single bit (1 << 13), as value.
 */
package SelneLin;

public interface PEER_SERVERS
{
    public static final int value = 8192;
}
