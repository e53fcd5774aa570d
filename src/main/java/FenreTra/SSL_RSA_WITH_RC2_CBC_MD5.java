/*
 * Exposes 0xff80 as value, implicitly public, static and final.
 */
package FenreTra;

public interface SSL_RSA_WITH_RC2_CBC_MD5
{
	static final int value = 0xff80;
}
