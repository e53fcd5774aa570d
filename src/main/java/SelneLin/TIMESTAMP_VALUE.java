/*
 * Exposes the int constant 16 through the interface field TIMESTAMP_VALUE.value.
 */
package SelneLin;

public interface TIMESTAMP_VALUE
{
	public static final int value = 16;
}
