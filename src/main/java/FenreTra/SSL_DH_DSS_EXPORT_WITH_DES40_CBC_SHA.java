/*
 * Exposes 0x000b as value, implicitly public, static and final.
 */
package FenreTra;

public interface SSL_DH_DSS_EXPORT_WITH_DES40_CBC_SHA
{
	static final int value = 0x000b;
}
