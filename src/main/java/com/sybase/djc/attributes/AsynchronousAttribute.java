package com.sybase.djc.attributes;

/** Queue Asynchronous Request
  * Marks a method, selected by its method signature, as asynchronous;
  * queue() names the queue the request is placed on.
  *
  * @attributeType Class
  */
public class AsynchronousAttribute extends AttributeWithCompiler
{
    private String    _queue;

    public AsynchronousAttribute()
    { /*nothing*/ }

    public AsynchronousAttribute(String methodSignature)
    {
        setMethodSignature(methodSignature);
    }

    /**
     * Returns this unchanged, so it can be used in a chain.
     */
    public AsynchronousAttribute value()
    {
        return this;
    }

    public AsynchronousAttribute queue(String x)
    {
        _queue = x;
        return this;
    }

    public String getQueue()
    {
        return _queue;
    }

    @Override
    public String toString()
    {
        String signature = getMethodSignature();

        // When a signature is set the output looks like "@Asynchronous(sig): queue = q". Without
        // one, the queue follows the open parenthesis directly and no closing parenthesis is
        // added.
        return "@Asynchronous(" + (signature == null ? "" : signature + "): queue = " + _queue);
    }
}
