/*
 * Interface constant value holds 0x0003, implicitly public static final.
 */
package FenreTra;

public interface SSL_RSA_EXPORT_WITH_RC4_40_MD5
{
	static final int value = 0x0003;
}
