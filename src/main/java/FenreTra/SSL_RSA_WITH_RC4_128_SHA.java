/*
 * Exposes 0x0005 as value, implicitly public, static and final.
 */
package FenreTra;

public interface SSL_RSA_WITH_RC4_128_SHA
{
	static final int value = 0x0005;
}
