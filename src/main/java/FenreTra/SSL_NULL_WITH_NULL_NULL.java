/*
 * Exposes 0x0000 as value, implicitly public, static and final.
 */
package FenreTra;

public interface SSL_NULL_WITH_NULL_NULL
{
	static final int value = 0x0000;
}
