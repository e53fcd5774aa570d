/*
 * Exposes the int constant 4 through the interface field THREAD_POOL.value.
 */
package SelneLin;

public interface THREAD_POOL
{
	public static final int value = 4;
}
