/*
 * Constant interface holding the short code 0 named WRITABLE_NO.
 */
package XDT;

public interface WRITABLE_NO {
    public static final short value = 0;
}
