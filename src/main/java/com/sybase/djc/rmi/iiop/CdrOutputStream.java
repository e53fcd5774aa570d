package com.sybase.djc.rmi.iiop;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.org.omg.GIOP.IORAddressingInfo;
import com.sybase.djc.org.omg.GIOP.KeyAddr;
import com.sybase.djc.org.omg.GIOP.LocateReplyHeader_1_2;
import com.sybase.djc.org.omg.GIOP.ProfileAddr;
import com.sybase.djc.org.omg.GIOP.ReferenceAddr;
import com.sybase.djc.org.omg.GIOP.ReplyHeader_1_2;
import com.sybase.djc.org.omg.GIOP.RequestHeader_1_2;
import com.sybase.djc.org.omg.GIOP.TargetAddress;
import com.sybase.djc.org.omg.IOP.IOR;
import com.sybase.djc.org.omg.IOP.ServiceContext;
import com.sybase.djc.org.omg.IOP.TaggedProfile;
import com.sybase.djc.util.BigEndian;
import com.sybase.djc.util.GzipUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;

/**
 * CDR output stream. Values are written big-endian and aligned on their natural boundary,
 * relative to the start of the message or encapsulation being written. A stream holds either one
 * GIOP message (write_request, write_reply) or a message body or an encapsulation.
 */
public abstract class CdrOutputStream extends org.omg.CORBA_2_3.portable.OutputStream
{
    public static final Component component = new Component(CdrOutputStream.class);

    /** GIOP flag bit marking a message whose body is gzip compressed. */
    static final int FLAG_GZIP = 0x80;

    static final int GIOP_HEADER_SIZE = 12;

    /** Id of the service context that pads a GIOP 1.0/1.1 header; receivers ignore it. */
    static final int SC_TAG_PADDING = BigEndian.getInt(new byte[] { 0x44, 0x4a, 0x43, 0x50 });

    private static final int INITIAL_SIZE = 256;

    public static CdrOutputStream getInstance()
    {
        CdrOutputStream output = (CdrOutputStream) component.getInstance();
        output.init(new byte[INITIAL_SIZE], 0);
        return output;
    }

    /**
     * A stream for an encapsulation: the byte order octet is already written.
     */
    public static CdrOutputStream getInstanceForEncapsulation()
    {
        CdrOutputStream output = (CdrOutputStream) component.getInstance();
        output.init(new byte[64], 0);
        output._encapsulation = true;
        output.write_boolean(false);
        return output;
    }

    protected byte[] _buffer;

    protected int _offset;

    /** Offset that alignment is relative to. */
    protected int _base;

    private int[] _baseStack = new int[8];

    private int _baseDepth;

    /** Counts init and reset calls, so users of positions can tell a new message. */
    int _generation;

    private int _messageStart;

    private boolean _encapsulation;

    private boolean _unaligned;

    private boolean _gzip;

    private boolean _local = true;

    private int _giopVersion = GiopVersion.VERSION_1_2;

    private int _iiopStyle;

    private int _clientType = ClientType.CLIENT_DJC6;

    private char _jaguarKeyType;

    public CdrOutputStream()
    {
    }

    public void init(byte[] buffer, int offset)
    {
        _buffer = buffer;
        _offset = offset;
        _generation++;
        _base = 0;
        _baseDepth = 0;
        _messageStart = 0;
    }

    public void reset()
    {
        _generation++;
        _offset = 0;
        _base = 0;
        _baseDepth = 0;
        _messageStart = 0;
        _unaligned = false;
        if (_encapsulation) {
            write_boolean(false);
        }
    }

    public void recycle()
    {
        reset();
    }

    // -----------------------------------------------------------------------
    // state
    // -----------------------------------------------------------------------

    public byte[] getBuffer()
    {
        return _buffer;
    }

    public byte[] getBytes()
    {
        byte[] bytes = new byte[_offset];
        System.arraycopy(_buffer, 0, bytes, 0, _offset);
        return bytes;
    }

    public byte[] getEncapsulation()
    {
        return getBytes();
    }

    public int getLength()
    {
        return _offset;
    }

    public int getOffset()
    {
        return _offset;
    }

    public int getClientType()
    {
        return _clientType;
    }

    public void setClientType(int clientType)
    {
        _clientType = clientType;
    }

    public void setClientTypeDjc6()
    {
        _clientType = ClientType.CLIENT_DJC6;
    }

    public void setClientTypeEas5()
    {
        _clientType = ClientType.CLIENT_EAS5;
    }

    public boolean isClientTypeDjc6()
    {
        return ClientType.isClientTypeDjc6(_clientType);
    }

    public boolean isClientTypeEas5()
    {
        return ClientType.isClientTypeEas5(_clientType);
    }

    public void gzip()
    {
        _gzip = true;
    }

    public void setGiopVersion(int giopVersion)
    {
        _giopVersion = giopVersion;
    }

    public void setIiopStyle(int iiopStyle)
    {
        _iiopStyle = iiopStyle;
    }

    public void setJaguarKeyType(char keyType)
    {
        _jaguarKeyType = keyType;
    }

    public void setLocal(boolean local)
    {
        _local = local;
    }

    public void setUnaligned()
    {
        _unaligned = true;
    }

    public InputStream create_input_stream()
    {
        CdrInputStream input = CdrInputStream.getInstance(getBytes());
        input.setGiopVersion(_giopVersion);
        return input;
    }

    // -----------------------------------------------------------------------
    // buffer and alignment
    // -----------------------------------------------------------------------

    private void ensure(int n)
    {
        int need = _offset + n;
        if (need > _buffer.length) {
            int size = _buffer.length * 2;
            if (size < need) {
                size = need;
            }
            byte[] newBuffer = new byte[size];
            System.arraycopy(_buffer, 0, newBuffer, 0, _offset);
            _buffer = newBuffer;
        }
    }

    /**
     * Pad with zero octets to the alignment boundary and reserve room for size octets.
     */
    void align(int alignment, int size)
    {
        if (!_unaligned && alignment > 1) {
            int rem = (_offset - _base) % alignment;
            if (rem != 0) {
                int pad = alignment - rem;
                ensure(pad + size);
                for (int i = 0; i < pad; i++) {
                    _buffer[_offset++] = 0;
                }
                return;
            }
        }
        ensure(size);
    }

    private void putShort(short v)
    {
        _buffer[_offset++] = (byte) (v >>> 8);
        _buffer[_offset++] = (byte) v;
    }

    private void putInt(int v)
    {
        _buffer[_offset++] = (byte) (v >>> 24);
        _buffer[_offset++] = (byte) (v >>> 16);
        _buffer[_offset++] = (byte) (v >>> 8);
        _buffer[_offset++] = (byte) v;
    }

    private void putLong(long v)
    {
        putInt((int) (v >>> 32));
        putInt((int) v);
    }

    private void patchInt(int position, int v)
    {
        _buffer[position] = (byte) (v >>> 24);
        _buffer[position + 1] = (byte) (v >>> 16);
        _buffer[position + 2] = (byte) (v >>> 8);
        _buffer[position + 3] = (byte) v;
    }

    /**
     * Start a nested encapsulation: a ulong length placeholder followed by the byte order octet.
     * Returns the position of the length, to be passed to end.
     */
    public int begin()
    {
        align(4, 5);
        int position = _offset;
        _offset += 4;
        if (_baseDepth == _baseStack.length) {
            int[] newStack = new int[_baseDepth * 2];
            System.arraycopy(_baseStack, 0, newStack, 0, _baseDepth);
            _baseStack = newStack;
        }
        _baseStack[_baseDepth++] = _base;
        _base = _offset;
        _buffer[_offset++] = 0;
        return position;
    }

    /**
     * End the encapsulation started by begin, filling in its length.
     */
    public void end(int position)
    {
        patchInt(position, _offset - position - 4);
        _base = _baseStack[--_baseDepth];
    }

    // -----------------------------------------------------------------------
    // java.io.OutputStream
    // -----------------------------------------------------------------------

    public void write(int b) throws IOException
    {
        write_octet((byte) b);
    }

    public void write(byte[] bytes) throws IOException
    {
        write_octet_array(bytes, 0, bytes.length);
    }

    public void write(byte[] bytes, int offset, int length) throws IOException
    {
        write_octet_array(bytes, offset, length);
    }

    public void flush() throws IOException
    {
    }

    public void close() throws IOException
    {
    }

    // -----------------------------------------------------------------------
    // primitives
    // -----------------------------------------------------------------------

    public void write_boolean(boolean value)
    {
        ensure(1);
        _buffer[_offset++] = (byte) (value ? 1 : 0);
    }

    public void write_char(char value)
    {
        ensure(1);
        _buffer[_offset++] = (byte) value;
    }

    public void write_wchar(char value)
    {
        if (_giopVersion >= GiopVersion.VERSION_1_2) {
            ensure(3);
            _buffer[_offset++] = 2;
            putShort((short) value);
        } else {
            align(2, 2);
            putShort((short) value);
        }
    }

    public void write_octet(byte value)
    {
        ensure(1);
        _buffer[_offset++] = value;
    }

    public void write_short(short value)
    {
        align(2, 2);
        putShort(value);
    }

    public void write_ushort(short value)
    {
        write_short(value);
    }

    public void write_long(int value)
    {
        align(4, 4);
        putInt(value);
    }

    public void write_ulong(int value)
    {
        write_long(value);
    }

    public void write_longlong(long value)
    {
        align(8, 8);
        putLong(value);
    }

    public void write_ulonglong(long value)
    {
        write_longlong(value);
    }

    public void write_float(float value)
    {
        write_long(Float.floatToIntBits(value));
    }

    public void write_double(double value)
    {
        write_longlong(Double.doubleToLongBits(value));
    }

    /**
     * Writes 4 octets at the current offset without padding.
     */
    public void writeLongWithoutAlign(int value)
    {
        ensure(4);
        putInt(value);
    }

    /**
     * Char data is UTF-8 (the code set our clients announce). A null string is written with
     * length 0, which no real string has, since the length counts the terminating NUL.
     */
    public void write_string(String value)
    {
        if (value == null) {
            write_ulong(0);
            return;
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        write_ulong(bytes.length + 1);
        ensure(bytes.length + 1);
        System.arraycopy(bytes, 0, _buffer, _offset, bytes.length);
        _offset += bytes.length;
        _buffer[_offset++] = 0;
    }

    /**
     * Wide char data is UTF-16, big-endian, without a byte order mark. GIOP 1.2 gives the length
     * in octets without a terminator, GIOP 1.0/1.1 in chars with a terminating null char.
     */
    public void write_wstring(String value)
    {
        if (value == null) {
            value = "";
        }
        int n = value.length();
        if (_giopVersion >= GiopVersion.VERSION_1_2) {
            write_ulong(2 * n);
            ensure(2 * n);
            for (int i = 0; i < n; i++) {
                putShort((short) value.charAt(i));
            }
        } else {
            write_ulong(n + 1);
            ensure(2 * n + 2);
            for (int i = 0; i < n; i++) {
                putShort((short) value.charAt(i));
            }
            putShort((short) 0);
        }
    }

    // -----------------------------------------------------------------------
    // arrays
    // -----------------------------------------------------------------------

    public void write_boolean_array(boolean[] value, int offset, int length)
    {
        ensure(length);
        for (int i = 0; i < length; i++) {
            _buffer[_offset++] = (byte) (value[offset + i] ? 1 : 0);
        }
    }

    public void write_char_array(char[] value, int offset, int length)
    {
        ensure(length);
        for (int i = 0; i < length; i++) {
            _buffer[_offset++] = (byte) value[offset + i];
        }
    }

    public void write_wchar_array(char[] value, int offset, int length)
    {
        for (int i = 0; i < length; i++) {
            write_wchar(value[offset + i]);
        }
    }

    public void write_octet_array(byte[] value, int offset, int length)
    {
        ensure(length);
        System.arraycopy(value, offset, _buffer, _offset, length);
        _offset += length;
    }

    public void write_short_array(short[] value, int offset, int length)
    {
        if (length == 0) {
            return;
        }
        align(2, 2 * length);
        for (int i = 0; i < length; i++) {
            putShort(value[offset + i]);
        }
    }

    public void write_ushort_array(short[] value, int offset, int length)
    {
        write_short_array(value, offset, length);
    }

    public void write_long_array(int[] value, int offset, int length)
    {
        if (length == 0) {
            return;
        }
        align(4, 4 * length);
        for (int i = 0; i < length; i++) {
            putInt(value[offset + i]);
        }
    }

    public void write_ulong_array(int[] value, int offset, int length)
    {
        write_long_array(value, offset, length);
    }

    public void write_longlong_array(long[] value, int offset, int length)
    {
        if (length == 0) {
            return;
        }
        align(8, 8 * length);
        for (int i = 0; i < length; i++) {
            putLong(value[offset + i]);
        }
    }

    public void write_ulonglong_array(long[] value, int offset, int length)
    {
        write_longlong_array(value, offset, length);
    }

    public void write_float_array(float[] value, int offset, int length)
    {
        if (length == 0) {
            return;
        }
        align(4, 4 * length);
        for (int i = 0; i < length; i++) {
            putInt(Float.floatToIntBits(value[offset + i]));
        }
    }

    public void write_double_array(double[] value, int offset, int length)
    {
        if (length == 0) {
            return;
        }
        align(8, 8 * length);
        for (int i = 0; i < length; i++) {
            putLong(Double.doubleToLongBits(value[offset + i]));
        }
    }

    /**
     * A ulong length followed by the octets; null is written as an empty sequence.
     */
    public void write_octet_sequence(byte[] value)
    {
        if (value == null) {
            write_ulong(0);
            return;
        }
        write_ulong(value.length);
        write_octet_array(value, 0, value.length);
    }

    // -----------------------------------------------------------------------
    // object references, type codes, anys
    // -----------------------------------------------------------------------

    /**
     * Writes the IOR of a reference; null is written as the null IOR (no type id, no profiles).
     */
    public void write_Object(org.omg.CORBA.Object value)
    {
        if (value == null) {
            write_IOR(null);
            return;
        }
        ObjectRef ref;
        if (value instanceof ObjectRef) {
            ref = (ObjectRef) value;
        } else if (value instanceof RemoteInterface) {
            ref = ((RemoteInterface) value).$getObjectRef();
        } else {
            throw new BAD_PARAM("not an ObjectRef: " + value.getClass().getName());
        }
        write_IOR(ref.$getIOR());
    }

    public void write_IOR(IOR ior)
    {
        if (ior == null) {
            write_string("");
            write_ulong(0);
            return;
        }
        write_string(ior.type_id == null ? "" : ior.type_id);
        TaggedProfile[] profiles = ior.profiles;
        int n = (profiles == null) ? 0 : profiles.length;
        write_ulong(n);
        for (int i = 0; i < n; i++) {
            write_ulong(profiles[i].tag);
            write_octet_sequence(profiles[i].profile_data);
        }
    }

    public void write_TypeCode(TypeCode typeCode)
    {
        try {
            int kind = typeCode.kind().value();
            write_ulong(kind);
            switch (kind) {
            case TCKind._tk_string:
            case TCKind._tk_wstring:
                write_ulong(typeCode.length());
                break;
            case TCKind._tk_objref:
            case TCKind._tk_native:
            case TCKind._tk_abstract_interface: {
                int p = begin();
                write_string(typeCode.id());
                write_string(typeCode.name());
                end(p);
                break;
            }
            case TCKind._tk_struct:
            case TCKind._tk_except: {
                int p = begin();
                write_string(typeCode.id());
                write_string(typeCode.name());
                int n = typeCode.member_count();
                write_ulong(n);
                for (int i = 0; i < n; i++) {
                    write_string(typeCode.member_name(i));
                    write_TypeCode(typeCode.member_type(i));
                }
                end(p);
                break;
            }
            case TCKind._tk_enum: {
                int p = begin();
                write_string(typeCode.id());
                write_string(typeCode.name());
                int n = typeCode.member_count();
                write_ulong(n);
                for (int i = 0; i < n; i++) {
                    write_string(typeCode.member_name(i));
                }
                end(p);
                break;
            }
            case TCKind._tk_sequence:
            case TCKind._tk_array: {
                int p = begin();
                write_TypeCode(typeCode.content_type());
                write_ulong(typeCode.length());
                end(p);
                break;
            }
            case TCKind._tk_alias:
            case TCKind._tk_value_box: {
                int p = begin();
                write_string(typeCode.id());
                write_string(typeCode.name());
                write_TypeCode(typeCode.content_type());
                end(p);
                break;
            }
            case TCKind._tk_union:
            case TCKind._tk_fixed:
            case TCKind._tk_value:
                throw new NO_IMPLEMENT("TypeCode kind " + kind);
            default:
                // the other kinds have no parameters
                break;
            }
        } catch (org.omg.CORBA.UserException ex) {
            throw new BAD_PARAM(ex.toString());
        }
    }

    /**
     * A null Any is written as an Any of type null.
     */
    public void write_any(Any value)
    {
        if (value == null) {
            write_ulong(TCKind._tk_null);
            return;
        }
        write_TypeCode(value.type());
        value.write_value(this);
    }

    public void write_Any(Any value)
    {
        write_any(value);
    }

    /**
     * Copies one value of the given type from the input to this stream.
     */
    public void write_Any(InputStream input, TypeCode typeCode)
    {
        CdrInputStream.copyValue(input, this, typeCode);
    }

    // -----------------------------------------------------------------------
    // GIOP messages
    // -----------------------------------------------------------------------

    /**
     * Writes a GIOP message header at the current offset, with the size left to
     * write_message_size.
     */
    public void write_message(int messageType)
    {
        ensure(GIOP_HEADER_SIZE);
        _messageStart = _offset;
        _base = _offset;
        _buffer[_offset++] = 'G';
        _buffer[_offset++] = 'I';
        _buffer[_offset++] = 'O';
        _buffer[_offset++] = 'P';
        _buffer[_offset++] = 1;
        _buffer[_offset++] = (byte) _giopVersion;
        _buffer[_offset++] = 0; // flags: big-endian, no fragments
        _buffer[_offset++] = (byte) messageType;
        putInt(0);
    }

    public void write_message_size()
    {
        patchInt(_messageStart + 8, _offset - _messageStart - GIOP_HEADER_SIZE);
    }

    public void write_request(RequestHeader_1_2 request, CdrOutputStream body)
    {
        write_message(0);
        if (_giopVersion >= GiopVersion.VERSION_1_2) {
            write_ulong(request.request_id);
            write_octet(request.response_flags);
            byte[] reserved = request.reserved;
            for (int i = 0; i < 3; i++) {
                write_octet((reserved != null && reserved.length > i) ? reserved[i] : 0);
            }
            write_TargetAddress(request.target);
            write_string(request.operation);
            write_ServiceContextList(request.service_context);
        } else {
            write_ServiceContextList(request.service_context);
            write_ulong(request.request_id);
            write_boolean((request.response_flags & 1) != 0);
            if (_giopVersion == GiopVersion.VERSION_1_1) {
                write_octet((byte) 0);
                write_octet((byte) 0);
                write_octet((byte) 0);
            }
            write_octet_sequence(request.target.object_key());
            write_string(request.operation);
            write_octet_sequence(null); // requesting principal
        }
        finishMessage(body);
    }

    public void write_reply(ReplyHeader_1_2 reply, CdrOutputStream body)
    {
        write_message(1);
        int status = (reply.reply_status == null) ? 0 : reply.reply_status.value();
        if (_giopVersion >= GiopVersion.VERSION_1_2) {
            write_ulong(reply.request_id);
            write_ulong(status);
            write_ServiceContextList(reply.service_context);
        } else {
            write_ServiceContextList(reply.service_context);
            write_ulong(reply.request_id);
            write_ulong(status);
        }
        finishMessage(body);
    }

    public void write_reply(LocateReplyHeader_1_2 reply)
    {
        write_message(4);
        write_ulong(reply.request_id);
        write_ulong(reply.locate_status.value());
        finishMessage(null);
    }

    /**
     * Append the body (8-aligned from GIOP 1.2 on), fill in the size and compress if asked to.
     * A GIOP 1.0/1.1 body follows its header unpadded, so when the header ends off the 8 octet
     * boundary the body was aligned to, a padding service context is put first in the header's
     * list.
     */
    private void finishMessage(CdrOutputStream body)
    {
        if (body != null && body._offset > 0) {
            if (_giopVersion >= GiopVersion.VERSION_1_2) {
                align(8, body._offset);
            } else if ((_offset - _messageStart) % 8 != 0) {
                int list = _messageStart + GIOP_HEADER_SIZE;
                ensure(12);
                System.arraycopy(_buffer, list + 4, _buffer, list + 16, _offset - list - 4);
                _offset += 12;
                patchInt(list, BigEndian.getInt(_buffer, list) + 1);
                patchInt(list + 4, SC_TAG_PADDING);
                patchInt(list + 8, 4);
                patchInt(list + 12, 0);
            }
            write_octet_array(body._buffer, 0, body._offset);
        }
        write_message_size();
        int bodyStart = _messageStart + GIOP_HEADER_SIZE;
        if (_gzip && _offset > bodyStart) {
            byte[] zipped = GzipUtil.gzip(_buffer, bodyStart, _offset - bodyStart);
            _offset = bodyStart;
            write_octet_array(zipped, 0, zipped.length);
            _buffer[_messageStart + 6] |= (byte) FLAG_GZIP;
            write_message_size();
        }
    }

    private void write_TargetAddress(TargetAddress target)
    {
        short disposition = target.discriminator();
        write_short(disposition);
        switch (disposition) {
        case KeyAddr.value:
            write_octet_sequence(target.object_key());
            break;
        case ProfileAddr.value:
            write_ulong(target.profile().tag);
            write_octet_sequence(target.profile().profile_data);
            break;
        case ReferenceAddr.value: {
            IORAddressingInfo info = target.ior();
            write_ulong(info.selected_profile_index);
            write_IOR(info.ior);
            break;
        }
        default:
            throw new BAD_PARAM("target address disposition " + disposition);
        }
    }

    private void write_ServiceContextList(ServiceContext[] list)
    {
        int n = (list == null) ? 0 : list.length;
        write_ulong(n);
        for (int i = 0; i < n; i++) {
            write_ulong(list[i].context_id);
            write_octet_sequence(list[i].context_data);
        }
    }

    /**
     * Writes a SystemExceptionReplyBody for the exception, followed by its stack trace if asked
     * for. Java exceptions are mapped to the matching CORBA system exception, or UNKNOWN. Returns
     * the name of the CORBA exception.
     */
    public String write_SystemException(Throwable ex, boolean writeStackTrace)
    {
        String name;
        int minor = 0;
        int completed = CompletionStatus._COMPLETED_MAYBE;
        if (ex instanceof org.omg.CORBA.SystemException) {
            org.omg.CORBA.SystemException se = (org.omg.CORBA.SystemException) ex;
            Class c = se.getClass();
            while (c.getSuperclass() != null
                   && !c.getName().startsWith("org.omg.CORBA.")) {
                c = c.getSuperclass();
            }
            name = c.getName().substring(c.getName().lastIndexOf('.') + 1);
            minor = se.minor;
            if (se.completed != null) {
                completed = se.completed.value();
            }
        } else if (ex instanceof java.rmi.NoSuchObjectException) {
            name = "OBJECT_NOT_EXIST";
        } else if (ex instanceof javax.transaction.TransactionRolledbackException) {
            name = "TRANSACTION_ROLLEDBACK";
        } else if (ex instanceof javax.transaction.TransactionRequiredException) {
            name = "TRANSACTION_REQUIRED";
        } else if (ex instanceof javax.transaction.InvalidTransactionException) {
            name = "INVALID_TRANSACTION";
        } else if (ex instanceof java.rmi.AccessException
                   || ex instanceof SecurityException) {
            name = "NO_PERMISSION";
        } else if (ex instanceof java.rmi.MarshalException) {
            name = "MARSHAL";
        } else {
            name = "UNKNOWN";
        }
        write_string("IDL:omg.org/CORBA/" + name + ":1.0");
        write_ulong(minor);
        write_ulong(completed);
        if (writeStackTrace) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            ex.printStackTrace(pw);
            pw.flush();
            write_string(sw.toString());
        }
        return name;
    }

    // -----------------------------------------------------------------------
    // sending
    // -----------------------------------------------------------------------

    public void send_message(OutputStream output, String endpoint)
    {
        try {
            output.write(_buffer, 0, _offset);
            output.flush();
        } catch (IOException ex) {
            throw new SystemException("send to " + endpoint + " failed", ex);
        }
    }

    /**
     * Sends the message after the HTTP request headers (the caller sets the content length).
     */
    public void send_http_request(OutputStream output, String url, byte[] headers)
    {
        try {
            output.write(headers);
        } catch (IOException ex) {
            throw new SystemException("send to " + url + " failed", ex);
        }
        send_message(output, url);
    }

    public void send_http_response(OutputStream output, String endpoint)
    {
        String headers = "HTTP/1.1 200 OK\r\n"
            + "Content-Type: application/octet-stream\r\n"
            + "Content-Length: " + _offset + "\r\n\r\n";
        try {
            output.write(headers.getBytes(StandardCharsets.ISO_8859_1));
        } catch (IOException ex) {
            throw new SystemException("send to " + endpoint + " failed", ex);
        }
        send_message(output, endpoint);
    }
}
