package com.sybase.djc.rmi.iiop;

import java.io.UnsupportedEncodingException;

/** This class implements the GSS username/password (GSSUP) mechanism of CSIv2.
 */
public final class GSSUP {

    /**
     * Failure codes returned by getGSSUP and getGSSUPImportedName. 0 means success.
     */
    public static final int MISSING_INIT_CXT = 1;
    public static final int INVALID_ASN1_TAG  = 2;
    public static final int INVALID_ASN1_LEN   = 3;
    public static final int INVALID_INIT_CXT   = 4;
    public static final int UNSUPPORTED_GSS_MEC_OID=5;
    public static final int MISSING_EXPORT_NAME=6;
    public static final int INVALID_TOKEN_ID=7;
    public static final int EXPORT_NAME_TOO_SMALL=8;

    /**
     * Status codes of the CSIv2 GSSUP error token.
     */
    public static final int GSS_UP_S_G_UNSPECIFIED = 1;
    public static final int GSS_UP_S_G_NOUSER      = 2;
    public static final int GSS_UP_S_G_BAD_PASSWORD = 3;
    public static final int GSS_UP_S_G_BAD_TARGET   = 4;

    private static byte [] _guestUserBytes = "".getBytes();
    private static byte[] _emptyBytes = "".getBytes();

    private byte[] _username;
    private byte[] _password;
    private byte[] _target_name;

    /**
     * The arrays are kept by reference, not copied, and the getters hand back those same arrays.
     */
    public GSSUP(byte[] username, byte[] password, byte[] target_name) {
        _username = username;
        _password = password;
        _target_name = target_name;
    }

    public GSSUP() {
        this(_guestUserBytes, _emptyBytes, _emptyBytes);
    }

    /**
     * @return byte[] - the username
     */
    public byte[] get_username() {
        return _username;
    }

    public byte[] get_password() {
        return _password;
    }

    public byte[] get_target_name() {
        return _target_name;
    }

    /**
     * Get the initial context token, in ASN 1 format. Caller should have
     * previously set the username and password.
     * @return byte[] - the ASN 1 encoded initial context token, or null
     */
    public byte[] getGSSUPInitialContextToken() {
        // Without a username no token is built. A null password or target name is written as an
        // empty octet sequence instead.
        if (_username == null)
            return null;

        byte [] tmp = null;
        CdrOutputStream output = CdrOutputStream.getInstanceForEncapsulation();
        try {
            output.write_boolean(false);
            write_utf8(output, _username);
            write_utf8(output, _password);
            write_utf8(output, _target_name);
            // The extra 128 bytes leave room for the tag, the length bytes and the mechanism OID.
            // The result is trimmed to the bytes actually written.
            final int result_len = 128 + output.getLength();
            byte[] result = new byte[result_len];
            int offset = 0;
            result[offset++] = (byte)0x60; // tag

            // The ASN.1 length covers the OID plus the CDR encapsulation, but not the tag or the
            // length bytes themselves.
            final int asnContentLen = SecurityInfo.GSSUP_OID.length + output.getOffset();
            offset = ASN1EncodeLength(asnContentLen, result, offset);

            // copy ID object, then add contents:
            System.arraycopy(SecurityInfo.GSSUP_OID, 0, result,
                    offset, SecurityInfo.GSSUP_OID.length);
            offset += SecurityInfo.GSSUP_OID.length;
            System.arraycopy(output.getEncapsulation(), 0, result,
                    offset, output.getOffset());
            offset += output.getOffset();

            tmp = new byte[offset];
            System.arraycopy(result, 0, tmp, 0, tmp.length);

            return tmp;
        }
        catch (Exception uee) {
            uee.printStackTrace();
            return null;
        }
    }

    /**
     * Read the GSSUP from an ASN.1 encoded initial context token.
     * 
     * @param buf   - byte [] containing the ASN.1 encoded CDR stream
     * @return an integer indicating a failure code, or 0 for success.
     */
    public int getGSSUP(byte[] buf) {
        int p = 0;
        int len = 0;

        // An absent token counts as success and leaves the fields unchanged.
        if (buf == null || buf.length == 0)
            return 0;

        // At least the tag plus the OID's length must be present before parsing.
        if (buf.length < 1 + SecurityInfo.GSSUP_OID.length) {
            return MISSING_INIT_CXT;
        }

        if (buf[p] != (byte)0x60) { // initial context token tag
            return INVALID_ASN1_TAG;
        }
        p++;

        final byte length1 = buf[p++]; // init ctx token len or 1st len byte
        // In the long form, the low 7 bits count the length bytes that follow, big-endian.
        // Example: 0x82 0x01 0x2C gives 300.
        if ((length1 & 0x80) != 0) { // long form length
            int remaining = length1 & 0x7f;
            while (remaining-- > 0) {
                if (p >= buf.length) {
                    return INVALID_ASN1_LEN;
                }
                // Refusing to shift once the top byte is in use keeps len from overflowing into a
                // negative int.
                if (len > 0x00ffffff) {
                    return INVALID_ASN1_LEN;
                }
                len <<= 8;
                len |= buf[p++] & 0xff;
            }
        }
        else {
            len = (length1 & 0xff);
        }

        // The declared length must fit in the remaining bytes and cover at least the OID.
        if (len > buf.length - p || len < SecurityInfo.GSSUP_OID.length) {
            return INVALID_INIT_CXT;
        }

        // Now, check the GSS OID:
        for (int i = 0; i < SecurityInfo.GSSUP_OID.length; i++) {
            if (buf[p] != SecurityInfo.GSSUP_OID[i]) {
                return UNSUPPORTED_GSS_MEC_OID;
            }
            p++;
        }

        // What follows the OID is a CDR encapsulation of three octet sequences: username,
        // password, target name.
        len -= SecurityInfo.GSSUP_OID.length;
        byte[] content = new byte[len];
        for (int index = 0; index < len; index++) {
            content[index] = buf[p++];
        }
        
        CdrInputStream gssupCtxStream = CdrInputStream.getInstanceForEncapsulation();
        gssupCtxStream.setEncapsulation(content);

        _username = gssupCtxStream.read_octet_sequence();
        _password = gssupCtxStream.read_octet_sequence();
        _target_name = gssupCtxStream.read_octet_sequence();
        return 0;
    }

    private static void write_utf8(CdrOutputStream output, byte[] utf8) {
        if (utf8 == null)
            utf8 = new byte[0];
        output.write_octet_sequence(utf8);
    }

    /**
     * Take the GSSUP _username and look for a raw '@'.
     * If found, strip it off from there onwards.
     * Copy the clean username
     */
    private int parseScopedName() {
        // Cuts the name at the first '@' not preceded by a backslash. It then collapses a doubled
        // backslash to one, and a backslash-escaped '@' to '@'. Example: "a\@b@realm" becomes
        // "a@b".
        byte[] username = _username;
        int pos = username.length;
        int writePos = 0;

        for (int i = 0; i < pos; i++) {
            if (username[i] == '@') {
                // Peek to the previous byte and check if it is a backslash
                if (i == 0 || username[i-1] != '\\') { 
                    // just raw '@' . so get out
                    _username = new byte[i];
                    System.arraycopy(username, 0, _username, 0, i);
                    break;
                }
            }
        }

        username = _username;  // get the cleaned up version
        writePos = 0;
        pos = 0;
        while ((username.length > 0) && (pos < (username.length - 1))) {
            username[writePos] = username[pos];
            if (username[pos] == '\\' && username[pos+1] == '\\') {
                pos = pos + 2;
            }
            else if (username[pos] == '\\' && username[pos+1] == '@') {
                username[writePos] = '@';
                pos = pos + 2;
            }
            else {
                pos++;
            }
            writePos++;
        }
        if (pos < username.length) {
            username[writePos] = username[pos];
        }  // If the last char has to be retained
        _username = new byte[writePos + 1];
        System.arraycopy(username, 0, _username, 0, writePos + 1);
        // transformed to a clean username

        return 0;
    }

    /**
     * @param inExportedName is a CDR encapsulated octet sequence holding a DER representation of:
     * 
     *                  0x04
     *                  0x01
     *                  2 bytes length of the GSSUP mechanism OID
     *                  <bytes> = the GSSUP mechanism OID
     *                  4 bytes length
     *                  <bytes> = { uTF - 8 Datum }
     * 
     * Copy the UTF8 Datum into the username.
     *                              
     * @param gssup_token
     * @return int - 0=success
     */
    public int getGSSUPImportedName(byte[] inExportedName, GSSUP gssup_token)
    {
        // The exported name arrives as an octet sequence inside a CDR encapsulation, the form
        // constructExportName produces when cdr_en is true.
        CdrInputStream stream = CdrInputStream.getInstanceForEncapsulation();
        stream.setEncapsulation(inExportedName);
        byte[] bytes = stream.read_octet_sequence();  // our exported name is encoded as an octet sequence

        int p = 0;
        if (bytes.length < 4) {
            return MISSING_EXPORT_NAME;
        }
        if(bytes[p++] != (0x04) )
        {
            return INVALID_TOKEN_ID;
        }
        if(bytes[p++] != (0x01) )
        {
            return INVALID_TOKEN_ID;
        }
        // next field is the GSS OID, preceded by two length bytes.
        int mech_oid_len  = (bytes[p++] & 0xff) * 256 + (bytes[p++] & 0xff);
        // The two length bytes give the OID length, big-endian. It must fit after the 4-byte
        // header.
        if (bytes.length - 4 < mech_oid_len) 
        {
            return EXPORT_NAME_TOO_SMALL;
        }
        // Ensures the OID and the 4-byte name length can be read before they are indexed.
        if (bytes.length < p + SecurityInfo.GSSUP_OID.length + 4)
        {
            return EXPORT_NAME_TOO_SMALL;
        }
        
        // Now, check the GSS OID:
        for (int i = 0; i < SecurityInfo.GSSUP_OID.length; i++) {
            if (bytes[p++] != SecurityInfo.GSSUP_OID[i]) {
                return UNSUPPORTED_GSS_MEC_OID;
            }
        }

        // Four big-endian length bytes. A top byte of 0x80 or more gives a negative value, which
        // is rejected.
        int name_len = (bytes[p++] & 0xff) * 256 * 256 * 256 + (bytes[p++] & 0xff) * 256 * 256 +
                       (bytes[p++] & 0xff) * 256 + (bytes[p++] & 0xff);
        // The name must take up exactly the rest of the token, with no trailing bytes.
        if (name_len < 0 || name_len != bytes.length - p) {
            return EXPORT_NAME_TOO_SMALL;
        }
        _username = new byte[name_len];
        System.arraycopy(bytes,p,_username,0,name_len);
        
        return 0;
    }


    /** Write the ASN 1 length into buf at startOff and return the new startOff value.
     * The buffer must have enough room for the ASN 1 length code.
     */
    public static int ASN1EncodeLength(int asnLen, byte[] buf, int startOff) {
        // The short form uses one byte for lengths 0 to 127.
        if (asnLen < 128) {
            buf[startOff++] = (byte)asnLen;
            return startOff;
        }

        // The long form is a count byte with the high bit set, followed by the length big-endian.
        // Example: 300 (0x12C) is written as 0x82 0x01 0x2C.
        int lenOfLen = 0;
        for (int lenVal = asnLen; lenVal > 0; lenVal >>= 8) {
            lenOfLen++;
        }

        // Set upper bit of output byte :
        buf[startOff++] = (byte)(lenOfLen | 0x80);
        if (lenOfLen == 4)
            buf[startOff++] = (byte)((asnLen >> 24) & 0xff);
        if (lenOfLen >= 3)
            buf[startOff++] = (byte)((asnLen >> 16) & 0xff);
        if (lenOfLen >= 2)
            buf[startOff++] = (byte)((asnLen >>  8) & 0xff);
        buf[startOff++] = (byte)(asnLen & 0xff);

        return startOff;
    }

    /**
     * Puts a backslash before each delimiter and steps past it, so the moved character is not
     * examined again. Example: "a/b" with '/' becomes "a\/b". Null gives "".
     */
    private String escapeName(String in, char delimiter)
    {
        if (in == null)
            return "";
        int position = 0;
        StringBuffer inBuf = new StringBuffer(in);

        for (position = 0; position < inBuf.length(); position++) {
            if (inBuf.charAt(position) == delimiter) {
                inBuf.insert(position, '\\');
                position++;
            }
        }
        return inBuf.toString();
    }
    /**
     * This method takes the realm from the target name,
     * escapes it and the username, and joins them as username@realm.
     * @throws UnsupportedEncodingException
     */
    private byte[] getScopedName() throws UnsupportedEncodingException
    {
        // The realm is escaped only for '/', while the username is escaped for '/' and then '@'.
        // This leaves the '@' appended afterwards as the only unescaped one. Example: user "x@y"
        // and realm "r" give "x\@y@r".
        String realm = parseExportName(_target_name);
        realm = escapeName(realm, '/');
        String result = escapeName(new String(_username),'/');
        result = escapeName(result,'@');
        result = result + "@" + realm;
        return result.getBytes("UTF8");
    }
    /**
     * This constructs a DER representation of the exported name,
     * optionally wrapped as a CDR encapsulated octet sequence.
     */
    public static byte[] constructExportName( boolean cdr_en,byte[] oidder, byte[] expname)
    {
        // Layout is 0x04 0x01, a two-byte OID length, the OID, a four-byte name length, then the
        // name. Example: a 10-byte OID and a 5-byte name give 23 bytes.
        int result_len = 1 + 1 + 2 + oidder.length + 4 + expname.length;
        byte[] result = new byte[result_len];
        int i = 0;
        result[i++] = (byte) (0x04);
        result[i++] = (byte) (0x01);
        result[i++] = (byte) ((oidder.length >> 8) & 0xFF);
        result[i++] = (byte) (oidder.length & 0x00FF);

        System.arraycopy(oidder, 0, result, i, oidder.length);
        i = i + oidder.length;

        result_len = expname.length;
        result[i++] = (byte) ((result_len >> 24) & 0xFF);
        result[i++] = (byte) ((result_len >> 16) & 0xFF);
        result[i++] = (byte) ((result_len >> 8) & 0xFF);
        result[i++] = (byte) (result_len & 0x0000FF);

        System.arraycopy(expname, 0, result, i, result_len);
        
        // Without cdr_en the raw DER is returned. With it, the bytes are wrapped as a CDR octet
        // sequence.
        if (!cdr_en) {
            return result;
        }
        
        CdrOutputStream output = CdrOutputStream.getInstanceForEncapsulation();
        output.write_octet_sequence(result);
        return output.getEncapsulation();
    }

    /**
     * Parses this DER representation and returns the name portion as a string.
     * @throws UnsupportedEncodingException
     */
    public static String parseExportName(byte[] der)
            throws UnsupportedEncodingException
    {
        String result = "";
        int i = 0;
        // Input too short to hold even the header gives an empty string rather than an error.
        if ((der == null) || (der.length < 4))
            return result; //not a totally correct ASN.1 decoder; not needed here
        if(der[i] != (1*4))
            throw new IllegalArgumentException("der[0] ("
                    + der[i] + " != 0x04");
        i++;
        if(der[i] != (1*1))
            throw new IllegalArgumentException("der[1] ("
                    + der[i] + " != 0x01");

        int mechOIDLen = (der[2] << 8) + der[3];
        if (der.length < (4 + mechOIDLen + 4)) { //did not include Name Attribute len
            throw new IllegalArgumentException("bad mechOIDLen length " + mechOIDLen);
        }
        int pos = 4;
        byte[] tmp = new byte[mechOIDLen];
        // OIDToString expects the OID to begin with its DER tag 0x06. Otherwise getOid throws
        // IllegalArgumentException.
        System.arraycopy(der, pos, tmp, 0, mechOIDLen);
        result = "oid: " + OIDToString(tmp);
        pos = 4 + mechOIDLen;
        int namelen  =
            ((der[pos] & 0xff) << 24) +
            ((der[pos+1] & 0xff) << 16) +
            ((der[pos+2] & 0xff) << 8 ) +
             (der[pos+3] & 0xff);
        pos += 4;
        // A negative length, or one that runs past the end of der, is rejected before copying.
        if (namelen < 0 || namelen > der.length - pos) {
            throw new IllegalArgumentException("bad name length " + namelen);
        }
        tmp = new byte[namelen];
        System.arraycopy(der, pos, tmp, 0, namelen);
        return new String(tmp,"UTF8");
    }


    /**
     * Splits a dot-separated "oid" such as "2.5.29.17" into its
     * integer components. This does not enforce any value ranges,
     * leaving that to the caller.
     * @see #getOid(byte[] der)
     */
    public static int[] getOidDer(String oidstr) {
        int ch = '.';
        int start = 0;
        int end = 0;
        int componentLen = 0;

        while ((end = oidstr.indexOf(ch, start)) != -1) {
            start = end + 1;
            componentLen++;
        }
        componentLen++;
        int [] result = new int [componentLen];
        start = 0;
        int i = 0;
        String comp = null;
        while ((end = oidstr.indexOf(ch, start)) != -1) {
            comp = oidstr.substring(start, end);
            result[i++] = Integer.valueOf(comp).intValue();
            start = end + 1;
        }
        // Set last component:
        comp = oidstr.substring(start);
        result[i] = Integer.valueOf(comp).intValue();

        return result;
    }


    /**
     * Skip over the length field.
     *
     * @return int - The offset in the buffer after the elements length
     * field. This is where contents start.
     */
    private static int skipLength(byte[] derin) {
        return skipLength(derin, 0);
    }
    /**
     * Returns the index just after the length field. Example: at offset 0, 0x05 gives 1 and 0x82
     * gives 3.
     */
    private static int skipLength(byte[] derin, int offset) {
        int i = offset;
        int tmp = (int)derin[i++];
        if ((tmp & (byte)0x80) == 0) {
            // short length, one byte
            return i; // just one byte long. i is set to first elt.
        }

        // long form: the low 7 bits give the number of length bytes
        tmp = tmp & 0x7f;

        return tmp + i;
    }

    private static int getASNLength(byte[] derin) {
        return getASNLength(derin, 0);
    }
    /**
     * This knows how to decode DER lengths.
     * This value should not be treated as unsigned, it can never be more than
     * int.
     * derin[offset] should be the first length byte
     */
    private static int getASNLength(byte[] derin, int offset) {
        int p = offset;
        final byte length1 = derin[p++];
        int contentsLen = 0;

        // In the short form the byte itself is the length, 0 to 127.
        if ((length1 & (byte)0x80) == 0) {
            return (int)length1;  // short length, one byte
        }

        // long form: the low 7 bits give the number of length bytes
        int remaining = length1 & 0x7f;
        int end = derin.length;
        while (remaining-- > 0) {
            if (p >= end) {
                throw new IllegalArgumentException("bad length");
            }
            // Stopping once the top byte is in use keeps the shift from overflowing.
            if (contentsLen > 0x00ffffff) {// length is treated as signed, by java
                throw new IllegalArgumentException("element to big");
            }
            contentsLen <<= 8;
            contentsLen |= derin[p++];
        }

        return contentsLen;
    }




    /**
     * Decodes a DER encoded OBJECT IDENTIFIER into its integer components.
     * Each component is read in base 128, most significant group first,
     * with the high bit marking continuation; the first byte holds the
     * first two components as (x * 40) + y.
     * Returns null if a component is longer than four groups.
     * @param der
     * @return int[]
     */
    public static int[] getOid(byte[] der) {

        if (der == null) {
            throw new IllegalArgumentException("der == null");
        }
        if (der[0] != 0x06) { // should always be TAG_OBJECT_IDENTIFIER
            throw new IllegalArgumentException("der[0] = " + der[0]
                                               + " != TAG_OBJECT_IDENTIFIER");
        }
        // The length field starts right after the tag, so it is read from a copy without the tag.
        byte[] derAfterTag = new byte[der.length - 1];
        System.arraycopy(der, 1, derAfterTag, 0, derAfterTag.length);
        // see what the ASN.1 length value is:
        int asnlength = getASNLength(derAfterTag);
        int bufferEnd = der.length - asnlength - 1;  // -1 to skip over tag

        if (bufferEnd < 0) { // program error
            throw new IllegalArgumentException(
                "Buffer to small. size = " + der.length
                + ", ASN Length = " + asnlength);
        }
        boolean first = true;
        int available = der.length;  // note index not inclusive!!

        // Skip the tag and the length field, which may be more than one byte:
        int j = skipLength(derAfterTag) + 1;

        int[] result = new int[20];  // grown below when needed
        int component;
        int componentLen = 0;
        boolean ok;
        int i;
        while (j < available) {
            ok = false;
            int retval = 0;
            int tmp;

            // Each component is at most four 7-bit groups, so up to 28 bits. Example: 0x86 0x48
            // gives 6 * 128 + 72 = 840.
            for (i = 0; i < 4; i++) {
                retval <<= 7;
                tmp = (int)der[j++];
                retval |= (tmp & 0x7f);
                if ((tmp & 0x80) == 0) {
                    ok = true;
                    break;
                }
            }
            if (!ok) {  // bug or bad 06 01 xx xx
                return null;
            }
            component = retval;

            // The first value packs two components. Example: 0x2A = 42 gives 1 and 2. Values of 80
            // and up always give 2 as the first.
            if (first) {
                int x;
                if (component < 40) {
                    x = 0;
                }
                else if (component < 80) {
                    x = 1;
                }
                else {
                    x = 2;
                }
                int y = component - x * 40;
                result[0] = x; // first byte holds the first two components
                result[1] = y;
                componentLen = 2;
                first = false;
                continue;
            }

            // The array grows by 20 slots whenever it fills.
            if (componentLen >= result.length) {
                int [] tmp_components = new int [result.length + 20];
                System.arraycopy(result, 0, tmp_components, 0, result.length);
                result = tmp_components;
            }
            result[componentLen++] = component;
        }

        // Trimmed to the components actually decoded. Example: 06 03 2A 86 48 gives {1, 2, 840}.
        int [] tmp_results = new int [componentLen];
        System.arraycopy(result, 0, tmp_results, 0, componentLen);
        result = tmp_results;

        return result;
    }

    /**
     * Joins the components with dots. An empty array gives "".
     */
    public static String OIDToString(int[] oid) {
        String s = "";
        for (int i = 0; i < oid.length; i++) {
            if (i > 0)
                s += ".";
            s += oid[i];
        }
        return s;
    }
    public static String OIDToString(byte[] oidder) {
        int [] o = getOid(oidder);
        return OIDToString(o);
    }
}
