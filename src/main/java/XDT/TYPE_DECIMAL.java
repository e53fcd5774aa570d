/*
 * Constant interface holding the short code 1010 named TYPE_DECIMAL.
 */
package XDT;

public interface TYPE_DECIMAL {
    public static final short value = 1010;
}
