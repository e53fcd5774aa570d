/*
 * Constant interface holding the short code 1008 named TYPE_INT.
 */
package XDT;

public interface TYPE_INT {
    public static final short value = 1008;
}
