/*
 * Wraps a string as a Value. Boolean and numeric conversion are handed to BooleanValue and
 * NumericValue built from this value. isNumber reports false even for numeric text.
 */
package com.sybase.djc.expression;

public class StringValue implements Value
{
    private String _value;

    public StringValue(String value)
    {
        _value = value;
    }

    public StringValue(Value value)
    {
        _value = value.toString();
    }

    public boolean booleanValue() throws ErrorValue
    {
        return new BooleanValue(this).booleanValue();
    }

    public Number toNumber() throws ErrorValue
    {
        return new NumericValue(this).toNumber();
    }

    public String toString()
    {
        return _value;
    }

    public boolean isNumber()
    {
        return false;
    }

    public boolean isNull()
    {
        return false;
    }
}
