/*
 * Constant interface holding the short code 1014 named TYPE_DATE_TIME.
 */
package XDT;

public interface TYPE_DATE_TIME {
    public static final short value = 1014;
}
