/*
 * Interface constant value holds 0x0008, implicitly public static final.
 */
package FenreTra;

public interface SSL_RSA_EXPORT_WITH_DES40_CBC_SHA
{
	static final int value = 0x0008;
}
