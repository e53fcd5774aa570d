/*
 * Constant interface holding the short code 1009 named TYPE_LONG.
 */
package XDT;

public interface TYPE_LONG {
    public static final short value = 1009;
}
