/*
 * Exposes the int code 3; the five REASON_ constants use 1 through 5.
 */
package FenreTra;

public interface REASON_CHAIN_EXPIRED {

    public final static int value = (int) 3;
}
