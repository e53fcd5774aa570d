/*
 * Publishes the int constant 3 as the interface's only member, value.
 */
package SelneLin;

public interface OCTET_VALUE
{
    public static final int value = 3;
}
