/*
 * Constant interface holding the short code 1011 named TYPE_INTEGER.
 */
package XDT;

public interface TYPE_INTEGER {
    public static final short value = 1011;
}
