/*
 * Exposes the int code 2; the five REASON_ constants use 1 through 5.
 */
package FenreTra;

public interface REASON_UNKNOWN_CA {

    public final static int value = (int) 2;
}
