/*
 * Exposes 0x0018 as value, implicitly public, static and final.
 */
package FenreTra;

public interface SSL_DH_anon_WITH_RC4_128_MD5
{
	static final int value = 0x0018;
}
