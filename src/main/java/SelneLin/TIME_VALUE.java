/*
 * Exposes the int constant 15 through the interface field TIME_VALUE.value.
 */
package SelneLin;

public interface TIME_VALUE
{
	public static final int value = 15;
}
