/*
 * Constant interface holding the short code 1012 named TYPE_DATE.
 */
package XDT;

public interface TYPE_DATE {
    public static final short value = 1012;
}
