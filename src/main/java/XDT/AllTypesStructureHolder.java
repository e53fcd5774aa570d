/*
 * Holder for an AllTypesStructure, used to pass the struct as an out or inout parameter; it
 * delegates reading, writing and the TypeCode to AllTypesStructureHelper.
 */
package XDT;

public final class AllTypesStructureHolder implements org.omg.CORBA.portable.Streamable {

    /**
     * Starts null; writing while still null sends an empty structure, because the helper
     * substitutes one.
     */
    public XDT.AllTypesStructure value = null;

    public AllTypesStructureHolder() {
    }

    public AllTypesStructureHolder(XDT.AllTypesStructure value) {
        this.value = value;
    }

    public org.omg.CORBA.TypeCode _type() {
        return XDT.AllTypesStructureHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = XDT.AllTypesStructureHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        XDT.AllTypesStructureHelper.write(out, value);
    }
}
