/*
 * Constant interface holding the short code 1006 named TYPE_BYTE.
 */
package XDT;

public interface TYPE_BYTE {
    public static final short value = 1006;
}
