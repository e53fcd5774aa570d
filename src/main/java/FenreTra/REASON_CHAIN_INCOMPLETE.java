/*
 * Exposes the int code 1, the lowest of the five REASON_ constants.
 */
package FenreTra;

public interface REASON_CHAIN_INCOMPLETE {

    public final static int value = (int) 1;
}
