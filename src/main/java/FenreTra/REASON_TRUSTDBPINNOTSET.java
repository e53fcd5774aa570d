/*
 * Exposes the int code 4; the five REASON_ constants use 1 through 5.
 */
package FenreTra;

public interface REASON_TRUSTDBPINNOTSET {

    public final static int value = (int) 4;
}
