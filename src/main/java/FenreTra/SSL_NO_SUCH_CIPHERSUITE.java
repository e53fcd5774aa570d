/*
 * Interface constant value holds 0xffff, implicitly public static final.
 */
package FenreTra;

public interface SSL_NO_SUCH_CIPHERSUITE
{
	static final int value = 0xffff;
}
