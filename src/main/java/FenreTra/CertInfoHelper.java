/*
 * Marshals CertInfo records for CORBA. read and write move the 28 string fields through a portable
 * stream in one fixed order, and type() builds and caches a struct TypeCode whose members follow
 * that same order. insert and extract wrap values in an Any by passing them through a stream
 * tagged with that TypeCode. The three field lists must stay aligned, because only a run of
 * strings is written, with no field names.
 */
package FenreTra;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

/**
  * Helper class for : CertInfo
  */

public abstract class CertInfoHelper
{
    /**
     * Cached struct TypeCode, null until the first type() call builds it. It is public and static,
     * so every caller shares the one instance.
     */
    public static TypeCode _type ;

    /**
    * Default constructor
    */
    public CertInfoHelper() { }

    /**
    * Read CertInfo from a marshalled stream
    * @param istream the input stream
    * @return the readed CertInfo value
    */
    public static CertInfo read(org.omg.CORBA.portable.InputStream istream)
    {
        // A fresh CertInfo is filled field by field, so read never returns null and never reuses a
        // caller's object.
        CertInfo new_one = new CertInfo();

        // Strings are consumed in write's order. If write sent country X then state Y, swapping
        // only these two lines here would give subjectCountry Y and subjectState X, with no error
        // raised.
        new_one.subjectCountry = istream.read_string();
        new_one.subjectState = istream.read_string();
        new_one.subjectLocality = istream.read_string();
        new_one.subjectOrg = istream.read_string();
        new_one.subjectOrgUnit = istream.read_string();
        new_one.subjectEmailID = istream.read_string();
        new_one.subjectCommonName = istream.read_string();
        new_one.issuerCountry = istream.read_string();
        new_one.issuerState = istream.read_string();
        new_one.issuerLocality = istream.read_string();
        new_one.issuerOrg = istream.read_string();
        new_one.issuerOrgUnit = istream.read_string();
        new_one.issuerCommonName = istream.read_string();
        new_one.certFingerPrint = istream.read_string();
        new_one.serialNum = istream.read_string();
        new_one.fromDate = istream.read_string();
        new_one.toDate = istream.read_string();
        new_one.version = istream.read_string();
        new_one.signAlgo = istream.read_string();
        new_one.subjectPubKeyInfoModulus = istream.read_string();
        new_one.subjectPubKeyInfoExponent = istream.read_string();
        new_one.extnNetscapeCertType = istream.read_string();
        new_one.extnNetscapeComment = istream.read_string();
        new_one.extnStdKeyUsage = istream.read_string();
        new_one.extnStdBasicConstraints = istream.read_string();
        new_one.extnStdAuthorityKeyID = istream.read_string();
        new_one.extnStdSubjectKeyID = istream.read_string();
        // signature is read last, so after this line the stream sits just past the record.
        new_one.signature = istream.read_string();
 
        return new_one;
    } // read

    /**
    * Write CertInfo into a marshalled stream
    * @param ostream the output stream
    * @param value CertInfo value
    */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, CertInfo value)
    {
        // A null record is replaced by a default CertInfo so the field accesses below never
        // dereference null. Its fields are all null, and the stream's write_string decides how
        // those are sent.
        if(value == null)
            value = new CertInfo();
        // This order is the wire order and must match read and the members array in type(). A new
        // field has to go into all three at the same position.
        ostream.write_string(value.subjectCountry);
        ostream.write_string(value.subjectState);
        ostream.write_string(value.subjectLocality);
        ostream.write_string(value.subjectOrg);
        ostream.write_string(value.subjectOrgUnit);
        ostream.write_string(value.subjectEmailID);
        ostream.write_string(value.subjectCommonName);
        ostream.write_string(value.issuerCountry);
        ostream.write_string(value.issuerState);
        ostream.write_string(value.issuerLocality);
        ostream.write_string(value.issuerOrg);
        ostream.write_string(value.issuerOrgUnit);
        ostream.write_string(value.issuerCommonName);
        ostream.write_string(value.certFingerPrint);
        ostream.write_string(value.serialNum);
        ostream.write_string(value.fromDate);
        ostream.write_string(value.toDate);
        ostream.write_string(value.version);
        ostream.write_string(value.signAlgo);
        ostream.write_string(value.subjectPubKeyInfoModulus);
        ostream.write_string(value.subjectPubKeyInfoExponent);
        ostream.write_string(value.extnNetscapeCertType);
        ostream.write_string(value.extnNetscapeComment);
        ostream.write_string(value.extnStdKeyUsage);
        ostream.write_string(value.extnStdBasicConstraints);
        ostream.write_string(value.extnStdAuthorityKeyID);
        ostream.write_string(value.extnStdSubjectKeyID);
        // Twenty-eight strings are written in total, with no count or terminator for the record
        // itself.
        ostream.write_string(value.signature);
 
    } // write

    /**
    * Return the CertInfo IDL name
    * @return the CertInfo IDL name
    */
    public static String _idl()
    {
        return "FenreTra::CertInfo";
    } // _idl

    /**
    * Return the CertInfo TypeCode
    * @return the CertInfo TypeCode
    */
    public static TypeCode type()
    {
        // The TypeCode is built only once, so later calls skip ORB.init and the 28 member
        // allocations.
        if (_type == null)
        {
            ORB orb = ORB.init();
            // The array size must equal the number of entries filled below, with indices 0 to 27
            // in wire order.
            StructMember[] members = new StructMember[28];
            // Every member gets the same primitive TypeCode from one fixed kind value, consistent
            // with each field going through read_string and write_string.
            members[0] = new StructMember("subjectCountry", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(18)), null);
            members[1] = new StructMember("subjectState", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(18)), null);
            members[2] = new StructMember("subjectLocality", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(18)), null);
            members[3] = new StructMember("subjectOrg", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(18)), null);
            members[4] = new StructMember("subjectOrgUnit", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(18)), null);
            members[5] = new StructMember("subjectEmailID", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(18)), null);
            members[6] = new StructMember("subjectCommonName", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(18)), null);
            members[7] = new StructMember("issuerCountry", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(18)), null);
            members[8] = new StructMember("issuerState", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(18)), null);
            members[9] = new StructMember("issuerLocality", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(18)), null);
            members[10] = new StructMember("issuerOrg", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(18)), null);
            members[11] = new StructMember("issuerOrgUnit", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(18)), null);
            members[12] = new StructMember("issuerCommonName", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(18)), null);
            members[13] = new StructMember("certFingerPrint", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(18)), null);
            members[14] = new StructMember("serialNum", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(18)), null);
            members[15] = new StructMember("fromDate", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(18)), null);
            members[16] = new StructMember("toDate", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(18)), null);
            members[17] = new StructMember("version", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(18)), null);
            members[18] = new StructMember("signAlgo", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(18)), null);
            members[19] = new StructMember("subjectPubKeyInfoModulus", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(18)), null);
            members[20] = new StructMember("subjectPubKeyInfoExponent", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(18)), null);
            members[21] = new StructMember("extnNetscapeCertType", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(18)), null);
            members[22] = new StructMember("extnNetscapeComment", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(18)), null);
            members[23] = new StructMember("extnStdKeyUsage", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(18)), null);
            members[24] = new StructMember("extnStdBasicConstraints", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(18)), null);
            members[25] = new StructMember("extnStdAuthorityKeyID", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(18)), null);
            members[26] = new StructMember("extnStdSubjectKeyID", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(18)), null);
            members[27] = new StructMember("signature", orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(18)), null);
            // Combines the repository ID from id(), the name CertInfo and the 28 members. extract
            // compares an Any's contents against this object.
            _type = orb.create_struct_tc(id(), "CertInfo", members);
        }
        return _type;
    } // type

    /**
    * Insert CertInfo into an any
    * @param any an any
    * @param s CertInfo value
    */
    public static void insert(org.omg.CORBA.Any any, CertInfo s)
    {
        org.omg.CORBA.portable.OutputStream out_stream = any.create_output_stream();
        write(out_stream, s);
        // Writing and then reading back loads the marshalled record into the Any with the struct
        // TypeCode, so a later extract on the same Any passes its type check.
        any.read_value(out_stream.create_input_stream(), type());
    } // insert

    /**
    * Extract CertInfo from an any
    * @param any an any
    * @return the extracted CertInfo value
    */
    public static CertInfo extract(org.omg.CORBA.Any any)
    {
        // An Any holding any other TypeCode raises BAD_OPERATION before any data is read.
        if ( !any.type().equal(type()))
            throw new BAD_OPERATION();
        // The record is rebuilt from the Any's own stream in the same field order as write.
        return read(any.create_input_stream());
    } // extract

    /**
    * Return the CertInfo IDL ID
    * @return the CertInfo IDL ID
    */
    public static String id()
    {
        return "IDL:FenreTra/CertInfo:1.0";
    } // id

} // class CertInfoHelper
