/*
 * Exposes the int constant 6 through the interface field TOPIC_CONNECTION_FACTORY.value.
 */
package SelneLin;

public interface TOPIC_CONNECTION_FACTORY
{
	public static final int value = 6;
}
