/*
 * Exposes the int constant 1024 through the interface field TRANSPARENT_FAILOVER.value.
 */
package SelneLin;

public interface TRANSPARENT_FAILOVER
{
	public static final int value = 1024;
}
