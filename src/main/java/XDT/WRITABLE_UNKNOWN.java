/*
 * Constant interface holding the short code 2 named WRITABLE_UNKNOWN.
 */
package XDT;

public interface WRITABLE_UNKNOWN {
    public static final short value = 2;
}
