package com.sybase.djc.attributes;

/**
 * Specifies which application methods should be instrumented, timed and included in the profile output.
 */
public class ProfileAttribute extends AttributeWithCompiler {
    /**
     * 0 means every method and 1 means one named method, set by the signature constructor;
     * methods(...) allows only 2 to 4.
     */
    private int     _methods = 0;
    private boolean _enable  = true;

    /**
     * Specifies that all application methods should be instrumented.
     */
    public ProfileAttribute() {
    }

    /**
     * Specifies that the application method with the specified signature should be instrumented.
     * <p>
     * 
     * @param methodSignature Method signature in the form of <code>method name(parameter1, parameter2, ...)</code>.
     */
    public ProfileAttribute(String methodSignature) {
        _methods = 1;
        setMethodSignature(methodSignature);
    }

    /**
     * Specifies a category of public application methods to instrument.
     * <P>
     * @param methods
     *            The method category, from 2 to 4.
     * @return The DJC attribute.
     */
    public ProfileAttribute methods(int methods) {
        // Values 0 and 1 are reserved for the constructors, so they are rejected here.
        if (methods < 2 || methods > 4)
            throw new IllegalArgumentException("methods = " + methods);
        _methods = methods;
        return this;
    }

    public boolean overrides(Attribute thatAttribute) {
        if (!(thatAttribute instanceof ProfileAttribute))
            return false;
        ProfileAttribute that = (ProfileAttribute) thatAttribute;
        // When neither attribute names a method, an all-methods attribute always overrides, and a
        // category attribute overrides only the same category.
        if ((getMethodName() == null) && (that.getMethodName() == null))
            return _methods == 0 || _methods == that._methods;
        return super.overrides(thatAttribute);
    }

    /**
     * Controls whether a method should be profiled or not.
     * @param enable      {@code true} or {@code false}
     * @return The DJC attribute.
     */
    public ProfileAttribute enable(boolean enable) {
        _enable = enable;
        return this;
    }


    public boolean getEnable() {
        return _enable;

    }
    public int getMethods() {
        return _methods;
    }
}
