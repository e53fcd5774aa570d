/*
 * Interface constant value holds 0x0009, implicitly public static final.
 */
package FenreTra;

public interface SSL_RSA_WITH_DES_CBC_SHA
{
	static final int value = 0x0009;
}
