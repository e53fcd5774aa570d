package com.sybase.djc.org.omg.Security;

/**
 * Enum with eleven values, ordinals 0 to 10; from_int maps a wire ordinal to its instance.
 */
public class SecurityFeature implements org.omg.CORBA.portable.IDLEntity
{
    private int __value;
    private static int __size = 11;
    /**
     * __size must equal the constant count. A new constant needs __size raised, the next free
     * ordinal, and its name at the same position in SecurityFeatureHelper.type.
     */
    private static SecurityFeature[] __array = new SecurityFeature [__size];

    public static final int _SecNoDelegation = 0;
    public static final SecurityFeature SecNoDelegation = new SecurityFeature(_SecNoDelegation);
    public static final int _SecSimpleDelegation = 1;
    public static final SecurityFeature SecSimpleDelegation = new SecurityFeature(_SecSimpleDelegation);
    public static final int _SecCompositeDelegation = 2;
    public static final SecurityFeature SecCompositeDelegation = new SecurityFeature(_SecCompositeDelegation);
    public static final int _SecNoProtection = 3;
    public static final SecurityFeature SecNoProtection = new SecurityFeature(_SecNoProtection);
    public static final int _SecIntegrity = 4;
    public static final SecurityFeature SecIntegrity = new SecurityFeature(_SecIntegrity);
    public static final int _SecConfidentiality = 5;
    public static final SecurityFeature SecConfidentiality = new SecurityFeature(_SecConfidentiality);
    public static final int _SecIntegrityAndConfidentiality = 6;
    public static final SecurityFeature SecIntegrityAndConfidentiality = new SecurityFeature(_SecIntegrityAndConfidentiality);
    public static final int _SecDetectReplay = 7;
    public static final SecurityFeature SecDetectReplay = new SecurityFeature(_SecDetectReplay);
    public static final int _SecDetectMisordering = 8;
    public static final SecurityFeature SecDetectMisordering = new SecurityFeature(_SecDetectMisordering);
    public static final int _SecEstablishTrustInTarget = 9;
    public static final SecurityFeature SecEstablishTrustInTarget = new SecurityFeature(_SecEstablishTrustInTarget);
    public static final int _SecEstablishTrustInClient = 10;
    public static final SecurityFeature SecEstablishTrustInClient = new SecurityFeature(_SecEstablishTrustInClient);

    public int value ()
    {
        return __value;
    }

    public static SecurityFeature from_int (int value)
    {
        // Returns the instance held in __array, so a result is == to the matching constant.
        // Ordinals like -1 or 11 throw BAD_PARAM.
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    protected SecurityFeature (int value)
    {
        __value = value;
        // Each constructor call overwrites the slot for its ordinal, so the last instance built
        // for an ordinal is the one from_int returns.
        __array[__value] = this;
    }
} // class SecurityFeature
