package com.sybase.djc.attributes;

/**
 * Per-component or per-method trace setting. _methods is 0 by default, 1 when a single method
 * signature is given, or 2 to 4 when set through methods().
 */
public class TraceAttribute extends AttributeWithCompiler {

    /**
     * Methods to trace for this component.
     */
    private int _methods = 0;

    /**
     * When false, no trace output is generated.
     */
    private boolean _enable = true;

    /**
     * Creates a default TraceAttribute.
     */
    public TraceAttribute() {
    }

    /**
     * Creates a TraceAttribute for a method.
     * @param methodSignature The signature of the method to trace.
     */
    public TraceAttribute(String methodSignature) {
        // The value 1 marks a single-method attribute, which the 2 to 4 range accepted by
        // methods() never produces.
        _methods = 1;
        setMethodSignature(methodSignature);
    }

    @Override
    public boolean overrides(Attribute thatAttribute) {
    
        if (!(thatAttribute instanceof TraceAttribute)) {
            return false;
        }

        TraceAttribute that = (TraceAttribute) thatAttribute;

        // This branch is used only when neither attribute names a method. Otherwise the decision
        // is left to the superclass.
        if (getMethodName() == null && that.getMethodName() == null) {
            //
            // Anything that traces a single method overrides a default
            // trace application attribute.
            //
            return _methods == 1
                    || _methods == that._methods;
        }

        // Reached when either attribute has a method name, including the case where it differs
        // from a non-trace attribute.
        return super.overrides(thatAttribute);
    }

    //------------------------------------------------------------------------
    // Attribute Setters
    //------------------------------------------------------------------------

    /**
     * 
     * Set the types of methods to trace when no trace method signature
     * is specified. The value must be between 2 and 4. A single method
     * is implied by specifying a method signature to the constructor.
     * 
     * @param methods
     */
    public TraceAttribute methods(int methods) {
        // The values 0 and 1 are rejected here. 1 is reserved for the signature constructor and 0
        // stays the default, so methods(1) throws.
        if (methods < 2
                || methods > 4) {
            throw new IllegalArgumentException("methods = " + methods);
        }

        _methods = methods;
        return this;
    }

    /**
    * Whether tracing is enabled.
    * @param enable
    */
    public TraceAttribute enable(boolean enable) {
        // When false, methodRequiresTracing returns false and no trace code is generated for any
        // method.
        _enable = enable;
        return this;
    }

    //------------------------------------------------------------------------
    // Getters
    //------------------------------------------------------------------------

    /**
     * Whether tracing is enabled.
     */
    public boolean getEnable() {
        return _enable;
    }

    /**
     * The type of method this attribute applies to.
     */
    public int getMethods() {
        return _methods;
    }
}
