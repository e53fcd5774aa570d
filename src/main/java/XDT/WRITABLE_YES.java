/*
 * Constant interface holding the short code 1 named WRITABLE_YES.
 */
package XDT;

public interface WRITABLE_YES {
    public static final short value = 1;
}
