/*
 * Exposes 0x001c as value, implicitly public, static and final.
 */
package FenreTra;

public interface SSL_FORTEZZA_DMS_WITH_NULL_SHA
{
	static final int value = 0x001c;
}
