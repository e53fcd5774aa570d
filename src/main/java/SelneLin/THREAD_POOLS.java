/*
 * Exposes the int constant 4 through the interface field THREAD_POOLS.value.
 */
package SelneLin;

public interface THREAD_POOLS
{
	public static final int value = 4;
}
