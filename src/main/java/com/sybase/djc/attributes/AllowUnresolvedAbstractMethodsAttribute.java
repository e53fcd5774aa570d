package com.sybase.djc.attributes;

/**
 * Allows unresolved abstract methods to remain in a component class.
 * inClass() names the class whose abstract methods are allowed.
 *
 * @attributeType Class
 */
public class AllowUnresolvedAbstractMethodsAttribute extends Attribute
{
    /**
     * Null until inClass() is called.
     */
    private Class _inClass;

    public AllowUnresolvedAbstractMethodsAttribute inClass(Class x)
    {
        _inClass = x;
        return this;
    }

    public Class getInClass()
    {
        return _inClass;
    }
}
