package com.sybase.djc.attributes;

/**
 * Enables a component to publish a set of facts into a naming context to be 
 * accessed by other components further down the call chain.
 *
 * @see com.sybase.djc.naming.NamingContext
 */
public class NamingContextAttribute extends AttributeWithCompiler {
    
    /**
     * Default constructor.  In order to register a fact into a naming context,
     * the method signature must be set for the method with which the fact is
     * being registered.
     *
     * @see #setMethodSignature
     */
    public NamingContextAttribute() {
        
    }
    
    /**
     * Constructor taking the method signature that registers the fact.
     *
     * @param methodSignature method signature declared within the component
     * that registers the fact
     */
    public NamingContextAttribute(String methodSignature) {
        // Names the component method with which the fact is registered.
        setMethodSignature(methodSignature);
    }
    
    /**
     * Fluent modifier that specifies the class or interface type of the fact
     * being registered.
     * 
     * @param contextClass interface class of fact being registered
     *
     * @return this object, to allow for fluent chaining of modifiers
     *
     * @see #getContextClass
     */
    public NamingContextAttribute value(Class contextClass) {
        // Stays null until this is called, and a null context class makes the compiler leave every
        // method unchanged.
        _contextClass = contextClass;
        return this;
    }
    
    /**
     * Accessor for the context class (specified using the value modifier).
     *
     * @return context class being registered into the naming context
     *
     * @see #value(Class)
     */
    public Class getContextClass() {
        return _contextClass;
    }
    
    /**
     * Class or interface type of fact being registered
     */
    private Class _contextClass;
}
