/*
 * A fixed set of verification kinds, each pairing an int code with a display name. The constructor
 * is private, so code outside the class works with the five static instances. Both the int codes
 * and the instances are public, which allows switching on getCode or comparing instances by
 * identity. toString returns the name, such as "RowVersion".
 */
package com.sybase.djc.sql;

public class VerifyType {

  private VerifyType(int code, String name) {
    _code = code;
    _name = name;
  }

  public int getCode() {
    return _code;
  }

  public String getName() {
    return _name;
  }

  public String toString() {
    return getName();
  }

  private int _code;
  private String _name;

  /**
   * Codes 1 to 5, one per instance below, returned by getCode.
   */
  public static final int NON_KEY_COLUMNS = 1;
  public static final int ROW_TIMESTAMP   = 2;
  public static final int ROW_VERSION     = 3;
  public static final int PARENT_VERSION  = 4;
  public static final int TABLE_VERSION   = 5;

  public static final VerifyType NonKeyColumns = new VerifyType(NON_KEY_COLUMNS, "NonKeyColumns");
  public static final VerifyType RowTimestamp  = new VerifyType(ROW_TIMESTAMP,   "RowTimestamp");
  public static final VerifyType RowVersion    = new VerifyType(ROW_VERSION,     "RowVersion");
  public static final VerifyType ParentVersion = new VerifyType(PARENT_VERSION,  "ParentVersion");
  public static final VerifyType TableVersion  = new VerifyType(TABLE_VERSION,   "TableVersion");
}
