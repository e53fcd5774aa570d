/*
 * Constant interface holding the short code 3 named UPDATED_ROW.
 */
package XDT;

public interface UPDATED_ROW {
    public static final short value = 3;
}
