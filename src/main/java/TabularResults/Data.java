package TabularResults;

import java.sql.Types;

import org.omg.CORBA.BAD_OPERATION;

/**
 * The values of one column, as a union keyed by the column's java.sql.Types code; each branch is
 * an array with one element per row. Branches shared by several type codes have a setter taking
 * the code, which is stored as given. Each getter throws BAD_OPERATION when another branch is
 * active.
 */
final public class Data implements org.omg.CORBA.portable.IDLEntity
{

    /**
     * A new union has no active branch, so every getter throws BAD_OPERATION until a setter runs.
     */
    private int _switch = Types.NULL;
    private java.lang.Object _object;

    public Data ()
    {
    }

    public int discriminator ()
    {
        return _switch;
    }

    public boolean[] booleanValues ()
    {
        if (_switch == Types.BIT)
            return (boolean[])_object;
        else
            throw new BAD_OPERATION();
    }

    public void booleanValues (boolean[] value)
    {
        _switch = Types.BIT;
        _object = value;
    }

    public byte[] octetValues ()
    {
        if (_switch == Types.TINYINT)
            return (byte[])_object;
        else
            throw new BAD_OPERATION();
    }

    public void octetValues (byte[] value)
    {
        _switch = Types.TINYINT;
        _object = value;
    }

    public short[] shortValues ()
    {
        if (_switch == Types.SMALLINT)
            return (short[])_object;
        else
            throw new BAD_OPERATION();
    }

    public void shortValues (short[] value)
    {
        _switch = Types.SMALLINT;
        _object = value;
    }

    public int[] longValues ()
    {
        if (_switch == Types.INTEGER)
            return (int[])_object;
        else
            throw new BAD_OPERATION();
    }

    public void longValues (int[] value)
    {
        _switch = Types.INTEGER;
        _object = value;
    }

    public float[] floatValues ()
    {
        if (_switch == Types.REAL)
            return (float[])_object;
        else
            throw new BAD_OPERATION();
    }

    public void floatValues (float[] value)
    {
        _switch = Types.REAL;
        _object = value;
    }

    public double[] doubleValues ()
    {
        // Both DOUBLE and FLOAT use this branch, but the one-argument setter always records
        // DOUBLE.
        if (_switch == Types.DOUBLE || _switch == Types.FLOAT)
            return (double[])_object;
        else
            throw new BAD_OPERATION();
    }

    public void doubleValues (double[] value)
    {
        _switch = Types.DOUBLE;
        _object = value;
    }

    /**
     * The code is stored unchecked. It must be one the matching getter accepts: passing Types.REAL
     * here makes floatValues() cast a double[] and throw ClassCastException, while a code no
     * getter lists makes every getter throw.
     */
    public void doubleValues (int __discriminator, double[] value)
    {
        _switch = __discriminator;
        _object = value;
    }

    public BCD.Decimal[] decimalValues ()
    {
        // BIGINT values travel as BCD.Decimal, not as long.
        if (_switch == Types.DECIMAL || _switch == Types.NUMERIC || _switch == Types.BIGINT)
            return (BCD.Decimal[])_object;
        else
            throw new BAD_OPERATION();
    }

    public void decimalValues (BCD.Decimal[] value)
    {
        // Getters return this array itself, so later changes to it show through the union. A null
        // array is stored, and the getter then returns null.
        _switch = Types.DECIMAL;
        _object = value;
    }

    public void decimalValues (int __discriminator, BCD.Decimal[] value)
    {
        _switch = __discriminator;
        _object = value;
    }

    public String[] stringValues ()
    {
        if (_switch == Types.VARCHAR || _switch == Types.CHAR || _switch == Types.LONGVARCHAR)
            return (String[])_object;
        else
            throw new BAD_OPERATION();
    }

    public void stringValues (String[] value)
    {
        _switch = Types.VARCHAR;
        _object = value;
    }

    public void stringValues (int __discriminator, String[] value)
    {
        _switch = __discriminator;
        _object = value;
    }

    public byte[][] binaryValues ()
    {
        // Each row's value is its own byte array, so rows may differ in length.
        if (_switch == Types.VARBINARY || _switch == Types.BINARY || _switch == Types.LONGVARBINARY)
            return (byte[][])_object;
        else
            throw new BAD_OPERATION();
    }

    public void binaryValues (byte[][] value)
    {
        _switch = Types.VARBINARY;
        _object = value;
    }

    public void binaryValues (int __discriminator, byte[][] value)
    {
        _switch = __discriminator;
        _object = value;
    }

    public MJD.Date[] dateValues ()
    {
        if (_switch == Types.DATE)
            return (MJD.Date[])_object;
        else
            throw new BAD_OPERATION();
    }

    public void dateValues (MJD.Date[] value)
    {
        _switch = Types.DATE;
        _object = value;
    }

    public MJD.Time[] timeValues ()
    {
        if (_switch == Types.TIME)
            return (MJD.Time[])_object;
        else
            throw new BAD_OPERATION();
    }

    public void timeValues (MJD.Time[] value)
    {
        _switch = Types.TIME;
        _object = value;
    }

    public MJD.Timestamp[] timestampValues ()
    {
        if (_switch == Types.TIMESTAMP)
            return (MJD.Timestamp[])_object;
        else
            throw new BAD_OPERATION();
    }

    public void timestampValues (MJD.Timestamp[] value)
    {
        _switch = Types.TIMESTAMP;
        _object = value;
    }

}
