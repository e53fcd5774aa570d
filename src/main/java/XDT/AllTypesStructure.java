/*
 * Plain data holder for the XDT::AllTypesStructure IDL struct. It carries eight primitive or
 * String arrays, twelve value wrappers and a DataTable, all as public fields. These are reached
 * directly by AllTypesStructureHelper or through the matching getter and setter pairs. The field
 * order matches the order in which the helper reads, writes and describes the struct members.
 */
package XDT;

public final class AllTypesStructure implements org.omg.CORBA.portable.IDLEntity {
    /**
     * Array fields are held by reference; any length, including zero, is allowed, and the wire
     * format is handled by the matching ArrayHelper classes.
     */
    public boolean[] theBooleanArray;
    public byte[] theByteArray;
    public short[] theShortArray;
    public int[] theIntArray;
    public long[] theLongArray;
    public float[] theFloatArray;
    public double[] theDoubleArray;
    public String[] theStringArray;
    /**
     * Wrapper fields, each marshalled by its own ValueHelper class; a field left unset stays null.
     */
    public BooleanValue theBooleanValue;
    public FloatValue theFloatValue;
    public DoubleValue theDoubleValue;
    public ByteValue theByteValue;
    public ShortValue theShortValue;
    public IntValue theIntValue;
    public LongValue theLongValue;
    public DecimalValue theDecimalValue;
    public IntegerValue theIntegerValue;
    public DateValue theDateValue;
    public TimeValue theTimeValue;
    public DateTimeValue theDateTimeValue;
    /**
     * Last member in the marshalled order, so it is read and written after every other field.
     */
    public DataTable theDataTable;

    /**
     * Leaves every field null; AllTypesStructureHelper.read uses this form and then fills in each
     * field.
     */
    public AllTypesStructure() {
    };

    /**
     * Parameters follow the same order as the fields and the wire members, so callers must pass
     * them in that sequence.
     */
    public AllTypesStructure(
            boolean[] theBooleanArray,
            byte[] theByteArray,
            short[] theShortArray,
            int[] theIntArray,
            long[] theLongArray,
            float[] theFloatArray,
            double[] theDoubleArray,
            String[] theStringArray,
            BooleanValue theBooleanValue,
            FloatValue theFloatValue,
            DoubleValue theDoubleValue,
            ByteValue theByteValue,
            ShortValue theShortValue,
            IntValue theIntValue,
            LongValue theLongValue,
            DecimalValue theDecimalValue,
            IntegerValue theIntegerValue,
            DateValue theDateValue,
            TimeValue theTimeValue,
            DateTimeValue theDateTimeValue,
            DataTable theDataTable
    ) {
        // Only references are stored: arrays and wrappers passed in stay shared with the caller,
        // so later changes to them show up here.
        this.theBooleanArray = theBooleanArray;
        this.theByteArray = theByteArray;
        this.theShortArray = theShortArray;
        this.theIntArray = theIntArray;
        this.theLongArray = theLongArray;
        this.theFloatArray = theFloatArray;
        this.theDoubleArray = theDoubleArray;
        this.theStringArray = theStringArray;
        this.theBooleanValue = theBooleanValue;
        this.theFloatValue = theFloatValue;
        this.theDoubleValue = theDoubleValue;
        this.theByteValue = theByteValue;
        this.theShortValue = theShortValue;
        this.theIntValue = theIntValue;
        this.theLongValue = theLongValue;
        this.theDecimalValue = theDecimalValue;
        this.theIntegerValue = theIntegerValue;
        this.theDateValue = theDateValue;
        this.theTimeValue = theTimeValue;
        this.theDateTimeValue = theDateTimeValue;
        this.theDataTable = theDataTable;
    }

    /**
     * Setters and getters are plain field access with no validation or copying; null is accepted
     * and returned as it is.
     */
    public void setTheBooleanArray(boolean[] theBooleanArray) {
        this.theBooleanArray = theBooleanArray;
    }

    public boolean[] getTheBooleanArray() {
        // Returns the stored array itself, so changing its elements changes this structure.
        return theBooleanArray;
    }

    public void setTheByteArray(byte[] theByteArray) {
        this.theByteArray = theByteArray;
    }

    public byte[] getTheByteArray() {
        return theByteArray;
    }

    public void setTheShortArray(short[] theShortArray) {
        this.theShortArray = theShortArray;
    }

    public short[] getTheShortArray() {
        return theShortArray;
    }

    public void setTheIntArray(int[] theIntArray) {
        this.theIntArray = theIntArray;
    }

    public int[] getTheIntArray() {
        return theIntArray;
    }

    public void setTheLongArray(long[] theLongArray) {
        this.theLongArray = theLongArray;
    }

    public long[] getTheLongArray() {
        return theLongArray;
    }

    public void setTheFloatArray(float[] theFloatArray) {
        this.theFloatArray = theFloatArray;
    }

    public float[] getTheFloatArray() {
        return theFloatArray;
    }

    public void setTheDoubleArray(double[] theDoubleArray) {
        this.theDoubleArray = theDoubleArray;
    }

    public double[] getTheDoubleArray() {
        return theDoubleArray;
    }

    public void setTheStringArray(String[] theStringArray) {
        this.theStringArray = theStringArray;
    }

    public String[] getTheStringArray() {
        return theStringArray;
    }

    public void setTheBooleanValue(BooleanValue theBooleanValue) {
        this.theBooleanValue = theBooleanValue;
    }

    public BooleanValue getTheBooleanValue() {
        return theBooleanValue;
    }

    public void setTheFloatValue(FloatValue theFloatValue) {
        this.theFloatValue = theFloatValue;
    }

    public FloatValue getTheFloatValue() {
        return theFloatValue;
    }

    public void setTheDoubleValue(DoubleValue theDoubleValue) {
        this.theDoubleValue = theDoubleValue;
    }

    public DoubleValue getTheDoubleValue() {
        return theDoubleValue;
    }

    public void setTheByteValue(ByteValue theByteValue) {
        this.theByteValue = theByteValue;
    }

    public ByteValue getTheByteValue() {
        return theByteValue;
    }

    public void setTheShortValue(ShortValue theShortValue) {
        this.theShortValue = theShortValue;
    }

    public ShortValue getTheShortValue() {
        return theShortValue;
    }

    public void setTheIntValue(IntValue theIntValue) {
        this.theIntValue = theIntValue;
    }

    public IntValue getTheIntValue() {
        return theIntValue;
    }

    public void setTheLongValue(LongValue theLongValue) {
        this.theLongValue = theLongValue;
    }

    public LongValue getTheLongValue() {
        return theLongValue;
    }

    public void setTheDecimalValue(DecimalValue theDecimalValue) {
        this.theDecimalValue = theDecimalValue;
    }

    public DecimalValue getTheDecimalValue() {
        return theDecimalValue;
    }

    public void setTheIntegerValue(IntegerValue theIntegerValue) {
        this.theIntegerValue = theIntegerValue;
    }

    public IntegerValue getTheIntegerValue() {
        return theIntegerValue;
    }

    public void setTheDateValue(DateValue theDateValue) {
        this.theDateValue = theDateValue;
    }

    public DateValue getTheDateValue() {
        return theDateValue;
    }

    public void setTheTimeValue(TimeValue theTimeValue) {
        this.theTimeValue = theTimeValue;
    }

    public TimeValue getTheTimeValue() {
        return theTimeValue;
    }

    public void setTheDateTimeValue(DateTimeValue theDateTimeValue) {
        this.theDateTimeValue = theDateTimeValue;
    }

    public DateTimeValue getTheDateTimeValue() {
        return theDateTimeValue;
    }

    public void setTheDataTable(DataTable theDataTable) {
        this.theDataTable = theDataTable;
    }

    /**
     * Returns the live reference; whatever a caller does to it is also seen by the next write of
     * this structure.
     */
    public DataTable getTheDataTable() {
        return theDataTable;
    }
}
