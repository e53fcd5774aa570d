/*
 * Constant interface holding the short code 1001 named TYPE_BINARY.
 */
package XDT;

public interface TYPE_BINARY {
    public static final short value = 1001;
}
