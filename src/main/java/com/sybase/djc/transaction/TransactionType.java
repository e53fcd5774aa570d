/*
 * Fixed set of transaction attribute values, each pairing an integer code with a display name and
 * an EJB-style name. getType maps a code back to its shared constant and falls back to
 * NotSupported; equals compares codes only.
 */
package com.sybase.djc.transaction;

public class TransactionType {

    /**
     * Codes run from 1 to 8 with no gaps, and getType has one case for each.
     */
    public static final int IGNORED = 1;
    public static final int REQUIRED = 2;
    public static final int REQUIRES_NEW = 3;
    public static final int SUPPORTED = 4;
    public static final int NOT_SUPPORTED = 5;
    public static final int MANDATORY = 6;
    public static final int NEVER = 7;
    public static final int BEAN_MANAGED = 8;

    /**
     * Ignored reports the EJB name NotSupported and Supported reports Supports, so getEjbName does
     * not always equal getName.
     */
    public static final TransactionType Ignored = new TransactionType(IGNORED, "Ignored", "NotSupported");
    public static final TransactionType Required = new TransactionType(REQUIRED, "Required", "Required");
    public static final TransactionType RequiresNew = new TransactionType(REQUIRES_NEW, "RequiresNew", "RequiresNew");
    public static final TransactionType Supported = new TransactionType(SUPPORTED, "Supported", "Supports");
    public static final TransactionType NotSupported = new TransactionType(NOT_SUPPORTED, "NotSupported", "NotSupported");
    public static final TransactionType Mandatory = new TransactionType(MANDATORY, "Mandatory", "Mandatory");
    public static final TransactionType Never = new TransactionType(NEVER, "Never", "Never");
    public static final TransactionType BeanManaged = new TransactionType(BEAN_MANAGED, "BeanManaged", "BeanManaged");

    private int _code;
    private String _name;
    private String _ejbName;

    /**
     * Private, so the eight static constants are the only instances this class creates.
     */
    private TransactionType(int code, String name, String ejbName) {
        this._code = code;
        this._name = name;
        this._ejbName = ejbName;
    }

    /**
     * Any code outside 1..8 maps to NotSupported; for example, getType(0) and getType(9) both
     * return the constant with code 5.
     */
    public static TransactionType getType(int code) {
        switch (code) {
        case(IGNORED): return Ignored;
        case(REQUIRED): return Required;
        case(REQUIRES_NEW): return RequiresNew;
        case(SUPPORTED): return Supported;
        case(NOT_SUPPORTED): return NotSupported;
        case(MANDATORY): return Mandatory;
        case(NEVER): return Never;
        case(BEAN_MANAGED): return BeanManaged;
        default: return NotSupported;
        }
    }

    /**
     * Compares only _code, so Ignored and NotSupported are unequal even though their EJB names
     * match.
     */
    public boolean equals(Object thatObject) {
        TransactionType that = (TransactionType)thatObject;
        return this._code == that._code;
    }

    public int getCode() {
        return _code;
    }

    public String getName() {
        return _name;
    }

    public String getEjbName() {
        return _ejbName;
    }

    public String toString() {
        return getName();
    }

}
