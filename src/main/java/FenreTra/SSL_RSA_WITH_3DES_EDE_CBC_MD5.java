/*
 * Exposes 0xff83 as value, implicitly public, static and final.
 */
package FenreTra;

public interface SSL_RSA_WITH_3DES_EDE_CBC_MD5
{
	static final int value = 0xff83;
}
