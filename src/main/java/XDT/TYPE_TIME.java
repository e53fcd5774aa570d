/*
 * Constant interface holding the short code 1013 named TYPE_TIME.
 */
package XDT;

public interface TYPE_TIME {
    public static final short value = 1013;
}
