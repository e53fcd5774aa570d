/*
 * Exposes 0x001b as value, implicitly public, static and final.
 */
package FenreTra;

public interface SSL_DH_anon_WITH_3DES_EDE_CBC_SHA
{
	static final int value = 0x001b;
}
