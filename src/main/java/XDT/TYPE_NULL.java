/*
 * Constant interface holding the short code 0 named TYPE_NULL.
 */
package XDT;

public interface TYPE_NULL {
    public static final short value = 0;
}
