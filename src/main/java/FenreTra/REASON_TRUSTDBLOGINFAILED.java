/*
 * Exposes the int code 5, the highest of the five REASON_ constants.
 */
package FenreTra;

public interface REASON_TRUSTDBLOGINFAILED {

    public final static int value = (int) 5;
}
