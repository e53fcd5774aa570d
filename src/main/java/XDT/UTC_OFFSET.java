/*
 * Constant interface holding the short value 10000 named UTC_OFFSET.
 */
package XDT;

public interface UTC_OFFSET {
    public static final short value = 10000;
}
