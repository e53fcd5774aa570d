/*
 * Exposes 0x0010 as value, implicitly public, static and final.
 */
package FenreTra;

public interface SSL_DH_RSA_WITH_3DES_EDE_CBC_SHA
{
	static final int value = 0x0010;
}
