package com.sybase.djc.rmi.iiop;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.org.omg.GIOP.IORAddressingInfo;
import com.sybase.djc.org.omg.GIOP.KeyAddr;
import com.sybase.djc.org.omg.GIOP.LocateRequestHeader_1_2;
import com.sybase.djc.org.omg.GIOP.MsgType_1_1;
import com.sybase.djc.org.omg.GIOP.ProfileAddr;
import com.sybase.djc.org.omg.GIOP.ReferenceAddr;
import com.sybase.djc.org.omg.GIOP.ReplyHeader_1_2;
import com.sybase.djc.org.omg.GIOP.ReplyStatusType_1_2;
import com.sybase.djc.org.omg.GIOP.RequestHeader_1_2;
import com.sybase.djc.org.omg.GIOP.TargetAddress;
import com.sybase.djc.org.omg.IOP.IOR;
import com.sybase.djc.org.omg.IOP.ServiceContext;
import com.sybase.djc.org.omg.IOP.TaggedProfile;
import com.sybase.djc.rmi.iiop.client.ClientNamingContext;
import com.sybase.djc.rmi.iiop.client.StubFactory;
import com.sybase.djc.util.GzipUtil;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.TypeCodePackage.Bounds;
import org.omg.CORBA.portable.OutputStream;

/**
 * CDR input stream. Reads values in either byte order, aligned relative to the start of the GIOP
 * message or encapsulation being read. Also receives GIOP messages from a socket stream.
 */
public abstract class CdrInputStream extends org.omg.CORBA_2_3.portable.InputStream
{
    public static final Component component = new Component(CdrInputStream.class);

    private static final byte[] EMPTY = new byte[0];

    public static CdrInputStream getInstance()
    {
        CdrInputStream input = (CdrInputStream) component.getInstance();
        // The instance is reinitialized on an empty buffer. init leaves the GIOP version, IIOP
        // style, unaligned and gzip flags, naming context and endpoint as they were.
        input.init(EMPTY, 0, 0, false);
        return input;
    }

    public static CdrInputStream getInstance(byte[] bytes)
    {
        CdrInputStream input = (CdrInputStream) component.getInstance();
        // The whole array is read big-endian, with alignment counted from index 0.
        input.init(bytes, bytes.length, 0, false);
        return input;
    }

    /**
     * A stream for reading encapsulations handed to setEncapsulation.
     */
    public static CdrInputStream getInstanceForEncapsulation()
    {
        return getInstance();
    }

    protected byte[] _buffer = EMPTY;

    protected int _offset;

    protected int _length;

    /** Offset that alignment is relative to. */
    protected int _base;

    protected boolean _littleEndian;

    /** Buffer owned by this stream, reused for received messages. */
    private byte[] _storage = EMPTY;

    /**
     * Each begin pushes a pair: the enclosing _base, then the offset just past the encapsulation.
     */
    private int[] _stack = new int[12];

    private int _depth;

    /** Counts init and reset calls, so users of positions can tell a new message. */
    int _generation;

    private boolean _unaligned;

    private boolean _gzip;

    private int _giopVersion = GiopVersion.VERSION_1_2;

    private int _iiopStyle;

    private ClientNamingContext _namingContext;

    private ObjectRef _parentObject;

    private String _endPoint;

    public CdrInputStream()
    {
    }

    /**
     * Read length octets of bytes from offset; an encapsulation starts with its byte order octet.
     */
    public void init(byte[] bytes, int length, int offset, boolean encapsulation)
    {
        _buffer = bytes;
        // _length is compared with absolute offsets, so it is an end index into bytes, not a count
        // from offset.
        _length = length;
        _offset = offset;
        _generation++;
        // In an encapsulation, alignment counts from its first octet, the byte order octet.
        _base = encapsulation ? offset : 0;
        _littleEndian = false;
        _depth = 0;
        // read_octet moves past the byte order octet; a set low bit means little-endian. An empty
        // encapsulation stays big-endian.
        if (encapsulation && length > offset) {
            _littleEndian = (read_octet() & 1) != 0;
        }
    }

    public void reset()
    {
        _generation++;
        // Returns to the owned storage buffer for the next received message. The GIOP version,
        // IIOP style, naming context and endpoint are kept.
        _buffer = _storage;
        _offset = 0;
        _length = 0;
        _base = 0;
        _littleEndian = false;
        _depth = 0;
        _unaligned = false;
        _gzip = false;
    }

    public void recycle()
    {
        reset();
    }

    public void setBytes(byte[] bytes)
    {
        init(bytes, bytes.length, 0, false);
    }

    public void setEncapsulation(byte[] bytes)
    {
        init(bytes, bytes.length, 0, true);
    }

    public void copyFrom(CdrOutputStream srcOutput)
    {
        setBytes(srcOutput.getBytes());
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
        byte[] bytes = new byte[_length];
        // Copies from index 0, not from the offset, so octets before a start offset given to init
        // are included.
        System.arraycopy(_buffer, 0, bytes, 0, _length);
        return bytes;
    }

    public int getOffset()
    {
        return _offset;
    }

    public void setOffset(int offset)
    {
        _offset = offset;
    }

    public int getLength()
    {
        return _length;
    }

    public void setLength(int length)
    {
        _length = length;
    }

    public boolean hasMoreData()
    {
        return _offset < _length;
    }

    public boolean gzip()
    {
        return _gzip;
    }

    public int getGiopVersion()
    {
        return _giopVersion;
    }

    public void setGiopVersion(int giopVersion)
    {
        _giopVersion = giopVersion;
    }

    public int getIiopStyle()
    {
        return _iiopStyle;
    }

    public void setIiopStyle(int iiopStyle)
    {
        _iiopStyle = iiopStyle;
    }

    public ClientNamingContext getNamingContext()
    {
        return _namingContext;
    }

    public void setNamingContext(ClientNamingContext namingContext)
    {
        _namingContext = namingContext;
    }

    public void setParentObject(ObjectRef parentObject)
    {
        _parentObject = parentObject;
    }

    public String getEndPoint()
    {
        return _endPoint;
    }

    public void setEndPoint(String endPoint)
    {
        _endPoint = endPoint;
    }

    public void setUnaligned()
    {
        _unaligned = true;
    }

    /**
     * Skip the padding up to the alignment boundary and check that n octets follow. Padding at
     * the very end of the data is not required, so aligning past the end for n == 0 stops there.
     */
    public void alignAndCheck(int alignment, int n)
    {
        // setUnaligned turns all padding off until reset.
        if (!_unaligned && alignment > 1) {
            // Alignment counts from _base, the start of the message or encapsulation: with _base
            // 12 and _offset 17, a 4 octet value moves to offset 20.
            int rem = (_offset - _base) % alignment;
            if (rem != 0) {
                _offset += alignment - rem;
            }
        }
        // The long sum cannot wrap when n comes from the stream and is huge.
        if ((long) _offset + n > _length) {
            if (n == 0) {
                _offset = _length;
                return;
            }
            throw new MARSHAL("end of data: " + n + " octets needed at offset "
                              + _offset + ", length " + _length);
        }
    }

    /**
     * Enter a nested encapsulation: reads its length and byte order octet. Returns the byte order
     * in use before, to be handed to end.
     */
    public boolean begin()
    {
        int length = read_ulong();
        // The length counts the byte order octet, so it must be at least 1 and must fit in the
        // octets left.
        if (length < 1 || (long) _offset + length > _length) {
            throw new MARSHAL("bad encapsulation length " + length);
        }
        // Two slots are pushed per level; the stack doubles when fewer than two are free.
        if (_depth + 2 > _stack.length) {
            int[] newStack = new int[_stack.length * 2];
            System.arraycopy(_stack, 0, newStack, 0, _depth);
            _stack = newStack;
        }
        _stack[_depth++] = _base;
        // The end position is saved now, so end skips any part of the encapsulation that was not
        // read.
        _stack[_depth++] = _offset + length;
        boolean previous = _littleEndian;
        _base = _offset;
        _littleEndian = (_buffer[_offset++] & 1) != 0;
        return previous;
    }

    /**
     * Leave the encapsulation entered by begin, continuing after its last octet.
     */
    public void end(boolean littleEndian)
    {
        // Popped in reverse of the push order: the end offset first, then the enclosing base.
        _offset = _stack[--_depth];
        _base = _stack[--_depth];
        _littleEndian = littleEndian;
    }

    // -----------------------------------------------------------------------
    // java.io.InputStream
    // -----------------------------------------------------------------------

    public int available() throws IOException
    {
        return _length - _offset;
    }

    public int read() throws IOException
    {
        if (_offset >= _length) {
            return -1;
        }
        return _buffer[_offset++] & 0xff;
    }

    public int read(byte[] bytes) throws IOException
    {
        return read(bytes, 0, bytes.length);
    }

    public int read(byte[] bytes, int offset, int length) throws IOException
    {
        // A zero-length request returns 0 even at the end of data, as java.io.InputStream
        // requires; otherwise -1 marks the end.
        if (length == 0) {
            return 0;
        }
        int n = Math.min(length, _length - _offset);
        if (n <= 0) {
            return -1;
        }
        System.arraycopy(_buffer, _offset, bytes, offset, n);
        _offset += n;
        return n;
    }

    public long skip(long n) throws IOException
    {
        // Clamped to the octets left; a negative n skips nothing.
        long k = Math.max(0, Math.min(n, _length - _offset));
        _offset += (int) k;
        return k;
    }

    public void mark(int readLimit)
    {
    }

    public boolean markSupported()
    {
        return false;
    }

    public void close() throws IOException
    {
    }

    // -----------------------------------------------------------------------
    // primitives
    // -----------------------------------------------------------------------

    private short getShort()
    {
        // These helpers do no bounds check; their callers check with alignAndCheck first.
        int b0 = _buffer[_offset++] & 0xff;
        int b1 = _buffer[_offset++] & 0xff;
        return (short) (_littleEndian ? (b1 << 8) | b0 : (b0 << 8) | b1);
    }

    private int getInt()
    {
        int b0 = _buffer[_offset++] & 0xff;
        int b1 = _buffer[_offset++] & 0xff;
        int b2 = _buffer[_offset++] & 0xff;
        int b3 = _buffer[_offset++] & 0xff;
        if (_littleEndian) {
            return (b3 << 24) | (b2 << 16) | (b1 << 8) | b0;
        }
        return (b0 << 24) | (b1 << 16) | (b2 << 8) | b3;
    }

    private long getLong()
    {
        // Both halves are read by getInt in the stream's byte order; for little-endian the first
        // int read is the low half.
        long a = getInt() & 0xffffffffL;
        long b = getInt() & 0xffffffffL;
        return _littleEndian ? (b << 32) | a : (a << 32) | b;
    }

    public boolean read_boolean()
    {
        alignAndCheck(1, 1);
        return _buffer[_offset++] != 0;
    }

    public char read_char()
    {
        alignAndCheck(1, 1);
        return (char) (_buffer[_offset++] & 0xff);
    }

    /**
     * GIOP 1.2 wchars carry their own octet count (UTF-16, optionally after a byte order mark);
     * older versions use two octets in the stream's byte order.
     */
    public char read_wchar()
    {
        if (_giopVersion >= GiopVersion.VERSION_1_2) {
            int n = read_octet() & 0xff;
            alignAndCheck(1, n);
            String s = decodeUtf16(_buffer, _offset, n);
            _offset += n;
            // Octets after the first UTF-16 unit are read past and dropped; zero octets read as
            // the char 0.
            return s.length() == 0 ? 0 : s.charAt(0);
        }
        alignAndCheck(2, 2);
        return (char) getShort();
    }

    public byte read_octet()
    {
        alignAndCheck(1, 1);
        return _buffer[_offset++];
    }

    public short read_short()
    {
        alignAndCheck(2, 2);
        return getShort();
    }

    public short read_ushort()
    {
        return read_short();
    }

    public int read_long()
    {
        alignAndCheck(4, 4);
        return getInt();
    }

    public int read_ulong()
    {
        return read_long();
    }

    public long read_longlong()
    {
        alignAndCheck(8, 8);
        return getLong();
    }

    public long read_ulonglong()
    {
        return read_longlong();
    }

    public float read_float()
    {
        return Float.intBitsToFloat(read_long());
    }

    public double read_double()
    {
        return Double.longBitsToDouble(read_longlong());
    }

    /**
     * UTF-8 char data. Length 0 stands for a null string (see CdrOutputStream.write_string).
     */
    public String read_string()
    {
        int n = read_ulong();
        if (n == 0) {
            return null;
        }
        // A negative int here is an unsigned length of 2^31 or more, and it is refused.
        if (n < 0) {
            throw new MARSHAL("bad string length " + n);
        }
        alignAndCheck(1, n);
        // n counts the terminating NUL: "abc" arrives as n = 4 with octets a b c 0, giving k = 3.
        // A last octet other than 0 is kept as text.
        int k = (_buffer[_offset + n - 1] == 0) ? n - 1 : n;
        String s = new String(_buffer, _offset, k, StandardCharsets.UTF_8);
        _offset += n;
        return s;
    }

    public String read_wstring()
    {
        int n = read_ulong();
        if (n < 0) {
            throw new MARSHAL("bad wstring length " + n);
        }
        // From GIOP 1.2, n counts octets and no terminator is stripped. Before 1.2, n counts
        // two-octet chars, including a terminating 0.
        if (_giopVersion >= GiopVersion.VERSION_1_2) {
            alignAndCheck(1, n);
            String s = decodeUtf16(_buffer, _offset, n);
            _offset += n;
            return s;
        }
        if (n == 0) {
            return "";
        }
        alignAndCheck(2, 2 * n);
        char[] chars = new char[n];
        for (int i = 0; i < n; i++) {
            chars[i] = (char) getShort();
        }
        int k = (chars[n - 1] == 0) ? n - 1 : n;
        return new String(chars, 0, k);
    }

    private static String decodeUtf16(byte[] bytes, int offset, int n)
    {
        // Without a byte order mark the data is big-endian; a mark is not part of the result.
        boolean little = false;
        if (n >= 2) {
            int b0 = bytes[offset] & 0xff;
            int b1 = bytes[offset + 1] & 0xff;
            if (b0 == 0xfe && b1 == 0xff) {
                offset += 2;
                n -= 2;
            } else if (b0 == 0xff && b1 == 0xfe) {
                little = true;
                offset += 2;
                n -= 2;
            }
        }
        // An odd octet count leaves the last octet unused: 5 octets give 2 chars.
        char[] chars = new char[n / 2];
        for (int i = 0; i < chars.length; i++) {
            int b0 = bytes[offset + 2 * i] & 0xff;
            int b1 = bytes[offset + 2 * i + 1] & 0xff;
            chars[i] = (char) (little ? (b1 << 8) | b0 : (b0 << 8) | b1);
        }
        return new String(chars);
    }

    // -----------------------------------------------------------------------
    // arrays
    // -----------------------------------------------------------------------

    public void read_boolean_array(boolean[] value, int offset, int length)
    {
        alignAndCheck(1, length);
        for (int i = 0; i < length; i++) {
            value[offset + i] = _buffer[_offset++] != 0;
        }
    }

    public void read_char_array(char[] value, int offset, int length)
    {
        alignAndCheck(1, length);
        for (int i = 0; i < length; i++) {
            value[offset + i] = (char) (_buffer[_offset++] & 0xff);
        }
    }

    public void read_wchar_array(char[] value, int offset, int length)
    {
        // Each wchar is read on its own, since GIOP 1.2 wchars vary in length, so there is no
        // single bounds check up front.
        for (int i = 0; i < length; i++) {
            value[offset + i] = read_wchar();
        }
    }

    public void read_octet_array(byte[] value, int offset, int length)
    {
        alignAndCheck(1, length);
        System.arraycopy(_buffer, _offset, value, offset, length);
        _offset += length;
    }

    public void read_short_array(short[] value, int offset, int length)
    {
        // Zero elements returns before aligning, so an empty array never moves the offset; the
        // other numeric array readers do the same.
        if (length == 0) {
            return;
        }
        // 2 * length octets are checked as one block, so a short buffer fails before any element
        // is stored.
        alignAndCheck(2, 2 * length);
        for (int i = 0; i < length; i++) {
            value[offset + i] = getShort();
        }
    }

    public void read_ushort_array(short[] value, int offset, int length)
    {
        read_short_array(value, offset, length);
    }

    public void read_long_array(int[] value, int offset, int length)
    {
        if (length == 0) {
            return;
        }
        alignAndCheck(4, 4 * length);
        for (int i = 0; i < length; i++) {
            value[offset + i] = getInt();
        }
    }

    public void read_ulong_array(int[] value, int offset, int length)
    {
        read_long_array(value, offset, length);
    }

    public void read_longlong_array(long[] value, int offset, int length)
    {
        if (length == 0) {
            return;
        }
        alignAndCheck(8, 8 * length);
        for (int i = 0; i < length; i++) {
            value[offset + i] = getLong();
        }
    }

    public void read_ulonglong_array(long[] value, int offset, int length)
    {
        read_longlong_array(value, offset, length);
    }

    public void read_float_array(float[] value, int offset, int length)
    {
        if (length == 0) {
            return;
        }
        alignAndCheck(4, 4 * length);
        for (int i = 0; i < length; i++) {
            value[offset + i] = Float.intBitsToFloat(getInt());
        }
    }

    public void read_double_array(double[] value, int offset, int length)
    {
        if (length == 0) {
            return;
        }
        alignAndCheck(8, 8 * length);
        for (int i = 0; i < length; i++) {
            value[offset + i] = Double.longBitsToDouble(getLong());
        }
    }

    public byte[] read_octet_sequence()
    {
        int n = read_ulong();
        if (n < 0) {
            throw new MARSHAL("bad sequence length " + n);
        }
        // The length is checked against the octets left before the array is allocated, so a bad
        // count cannot size it.
        alignAndCheck(1, n);
        byte[] value = new byte[n];
        System.arraycopy(_buffer, _offset, value, 0, n);
        _offset += n;
        return value;
    }

    // -----------------------------------------------------------------------
    // object references, type codes, anys
    // -----------------------------------------------------------------------

    public org.omg.CORBA.Object read_Object()
    {
        return read_Object(null);
    }

    /**
     * Reads an IOR. The reference is an instance of cls if that is a concrete ObjectRef class,
     * else a stub of the remote interface that cls is or implements (an IDL stub class), or of the
     * interface the IOR's type id names where that extends it (a bean's home read as EJBHome),
     * else a plain ObjectRef. The null IOR gives null.
     */
    public org.omg.CORBA.Object read_Object(Class cls)
    {
        IOR ior = read_IOR();
        // A null reference is sent as an IOR with no profiles and an empty type id.
        if (ior.profiles.length == 0 && ior.type_id.length() == 0) {
            return null;
        }
        ObjectRef ref;
        if (cls != null && !cls.isInterface()
            && ObjectRef.class.isAssignableFrom(cls)
            && !Modifier.isAbstract(cls.getModifiers())) {
            try {
                ref = (ObjectRef) cls.newInstance();
            } catch (Exception ex) {
                throw new SystemException(ex);
            }
            // A concrete ObjectRef class is used as it is, with no stub around it.
            cls = null;
        } else {
            ref = ObjectRef._getInstance();
        }
        if (_namingContext != null) {
            ref.$setNamingContext(_namingContext);
        }
        ref.$setIOR(ior);
        Class remoteInterface = (cls == null) ? null : remoteInterfaceOf(cls);
        // the named interface is looked up only where it is not the one asked for
        String name = (remoteInterface == null) ? null : ObjectRef.classNameOf(ior.type_id);
        // Reading as EJBHome an IOR whose type id names a bean's home interface that extends
        // EJBHome gives a stub of that home interface. A type id naming an unrelated interface
        // keeps the one asked for.
        Class named = (name == null || name.equals(remoteInterface.getName())) ? null : ObjectRef.typeOf(ior.type_id);
        if (named != null && remoteInterface.isAssignableFrom(named)) {
            remoteInterface = named;
        }
        if (remoteInterface != null) {
            ref = StubFactory.getInstance().getStub(remoteInterface, ref);
        }
        return ref;
    }

    private static Class remoteInterfaceOf(Class cls)
    {
        // org.omg.CORBA.Object itself names no remote interface, so asking for it gives a plain
        // ObjectRef.
        if (cls.isInterface()) {
            return (cls == org.omg.CORBA.Object.class) ? null : cls;
        }
        Class[] interfaces = cls.getInterfaces();
        for (int i = 0; i < interfaces.length; i++) {
            // The first directly implemented interface that extends org.omg.CORBA.Object is taken;
            // superclasses are not searched.
            if (interfaces[i] != org.omg.CORBA.Object.class
                && org.omg.CORBA.Object.class.isAssignableFrom(interfaces[i])) {
                return interfaces[i];
            }
        }
        return null;
    }

    public IOR read_IOR()
    {
        IOR ior = new IOR();
        ior.type_id = read_string();
        // A null type id becomes "", so read_Object can recognize the null IOR by its length.
        if (ior.type_id == null) {
            ior.type_id = "";
        }
        int n = read_ulong();
        // Each profile takes at least 8 octets (tag and length), so a count above the octets left
        // cannot be valid and is refused before the array is sized.
        if (n < 0 || n > _length - _offset) {
            throw new MARSHAL("bad profile count " + n);
        }
        ior.profiles = new TaggedProfile[n];
        for (int i = 0; i < n; i++) {
            TaggedProfile profile = new TaggedProfile();
            profile.tag = read_ulong();
            profile.profile_data = read_octet_sequence();
            ior.profiles[i] = profile;
        }
        return ior;
    }

    public TypeCode read_TypeCode()
    {
        int kind = read_ulong();
        CdrTypeCode tc = new CdrTypeCode(kind);
        switch (kind) {
        case TCKind._tk_string:
        case TCKind._tk_wstring:
            tc._length = read_ulong();
            break;
        case TCKind._tk_objref:
        case TCKind._tk_native:
        case TCKind._tk_abstract_interface: {
            // Complex kinds carry their parameters in an encapsulation with its own byte order;
            // begin and end keep that order local.
            boolean order = begin();
            tc._id = read_string();
            tc._name = read_string();
            end(order);
            break;
        }
        case TCKind._tk_struct:
        case TCKind._tk_except: {
            boolean order = begin();
            tc._id = read_string();
            tc._name = read_string();
            int n = read_ulong();
            tc._memberNames = new String[n];
            tc._memberTypes = new TypeCode[n];
            for (int i = 0; i < n; i++) {
                tc._memberNames[i] = read_string();
                // Member types are read recursively inside the same encapsulation, and each nested
                // complex type opens one of its own.
                tc._memberTypes[i] = read_TypeCode();
            }
            end(order);
            break;
        }
        case TCKind._tk_enum: {
            boolean order = begin();
            tc._id = read_string();
            tc._name = read_string();
            int n = read_ulong();
            tc._memberNames = new String[n];
            for (int i = 0; i < n; i++) {
                tc._memberNames[i] = read_string();
            }
            end(order);
            break;
        }
        case TCKind._tk_sequence:
        case TCKind._tk_array: {
            boolean order = begin();
            tc._content = read_TypeCode();
            tc._length = read_ulong();
            end(order);
            break;
        }
        case TCKind._tk_alias:
        case TCKind._tk_value_box: {
            boolean order = begin();
            tc._id = read_string();
            tc._name = read_string();
            tc._content = read_TypeCode();
            end(order);
            break;
        }
        default:
            // Kinds without parameters fall through here and read nothing more. Negative kinds,
            // including the indirection marker 0xffffffff, are refused, as are kinds above
            // abstract_interface and union, fixed and value.
            if (kind < 0 || kind > TCKind._tk_abstract_interface
                || kind == TCKind._tk_union || kind == TCKind._tk_fixed
                || kind == TCKind._tk_value) {
                throw new NO_IMPLEMENT("TypeCode kind " + kind);
            }
            break;
        }
        return tc;
    }

    /**
     * There is no ORB here to create Any values: an Any of type null or void reads as null, the
     * value of any other type is skipped and null is returned.
     */
    public Any read_any()
    {
        TypeCode tc = read_TypeCode();
        int kind = tc.kind().value();
        // The value is copied into a scratch output only to move this stream past it.
        if (kind != TCKind._tk_null && kind != TCKind._tk_void) {
            copyValue(this, CdrOutputStream.getInstance(), tc);
        }
        return null;
    }

    public Any read_Any()
    {
        return read_any();
    }

    /**
     * Copies one value of the given type from this stream to the output.
     */
    public void read_Any(OutputStream output, TypeCode typeCode)
    {
        copyValue(this, output, typeCode);
    }

    static void copyValue(org.omg.CORBA.portable.InputStream in, OutputStream out, TypeCode tc)
    {
        try {
            int kind = tc.kind().value();
            switch (kind) {
            case TCKind._tk_null:
            case TCKind._tk_void:
                break;
            case TCKind._tk_short:
            case TCKind._tk_ushort:
                out.write_short(in.read_short());
                break;
            case TCKind._tk_long:
            case TCKind._tk_ulong:
            // An enum value travels as a ulong.
            case TCKind._tk_enum:
                out.write_long(in.read_long());
                break;
            case TCKind._tk_longlong:
            case TCKind._tk_ulonglong:
                out.write_longlong(in.read_longlong());
                break;
            case TCKind._tk_float:
                out.write_float(in.read_float());
                break;
            case TCKind._tk_double:
                out.write_double(in.read_double());
                break;
            case TCKind._tk_boolean:
                out.write_boolean(in.read_boolean());
                break;
            case TCKind._tk_char:
                out.write_char(in.read_char());
                break;
            case TCKind._tk_wchar:
                out.write_wchar(in.read_wchar());
                break;
            case TCKind._tk_octet:
                out.write_octet(in.read_octet());
                break;
            case TCKind._tk_string:
                out.write_string(in.read_string());
                break;
            case TCKind._tk_wstring:
                out.write_wstring(in.read_wstring());
                break;
            case TCKind._tk_any: {
                TypeCode t = in.read_TypeCode();
                out.write_TypeCode(t);
                copyValue(in, out, t);
                break;
            }
            case TCKind._tk_TypeCode:
                out.write_TypeCode(in.read_TypeCode());
                break;
            case TCKind._tk_objref:
                out.write_Object(in.read_Object());
                break;
            case TCKind._tk_except:
                out.write_string(in.read_string());
                // the members follow as for a struct
            case TCKind._tk_struct:
                for (int i = 0, n = tc.member_count(); i < n; i++) {
                    copyValue(in, out, tc.member_type(i));
                }
                break;
            case TCKind._tk_sequence: {
                // A sequence carries its element count in the stream; an array's count comes from
                // its TypeCode instead.
                int n = in.read_ulong();
                out.write_ulong(n);
                for (int i = 0; i < n; i++) {
                    copyValue(in, out, tc.content_type());
                }
                break;
            }
            case TCKind._tk_array:
                for (int i = 0, n = tc.length(); i < n; i++) {
                    copyValue(in, out, tc.content_type());
                }
                break;
            case TCKind._tk_alias:
                copyValue(in, out, tc.content_type());
                break;
            default:
                throw new NO_IMPLEMENT("TypeCode kind " + kind);
            }
        } catch (BadKind ex) {
            throw new BAD_PARAM(ex.toString());
        } catch (Bounds ex) {
            throw new BAD_PARAM(ex.toString());
        }
    }

    // -----------------------------------------------------------------------
    // GIOP messages
    // -----------------------------------------------------------------------

    public GiopMessage receive_message(java.io.InputStream input, String endpoint)
    {
        return receive_message(input, endpoint, false);
    }

    /**
     * Reads a whole GIOP message into this stream and parses its header. A message may come after
     * the headers of an HTTP POST request (HTTP tunnelling); with httpTunnelling set it may also
     * come after the headers of an HTTP response. Fragments are joined into one message.
     */
    public GiopMessage receive_message(java.io.InputStream input, String endpoint,
                                       boolean httpTunnelling)
    {
        // reset first, so the storage is the buffer and offsets start at 0 for the new message.
        reset();
        boolean http = false;
        try {
            // The 12 octet GIOP header is read first; its first four octets tell GIOP apart from
            // an HTTP request or status line.
            readFully(input, 0, CdrOutputStream.GIOP_HEADER_SIZE);
            for (;;) {
                if (isMagic(_storage, 0, "GIOP")) {
                    break;
                }
                boolean post = isMagic(_storage, 0, "POST");
                if (!post && !(httpTunnelling && isMagic(_storage, 0, "HTTP"))) {
                    throw new BadMagicException("bad GIOP magic from " + endpoint + ": "
                                                + new String(_storage, 0, 4, StandardCharsets.ISO_8859_1));
                }
                String status = readHttpHeaders(input);
                // Only responses are checked for status 200; a POST request line has no status.
                if (!post && status.indexOf(" 200") == -1) {
                    throw new SystemException("HTTP response error from " + endpoint + ": " + status);
                }
                http = true;
                _offset = 0;
                // The GIOP header follows the HTTP headers, and the loop checks its magic again.
                readFully(input, 0, CdrOutputStream.GIOP_HEADER_SIZE);
            }
            int minor = checkVersion(_storage, 0, endpoint);
            // Flags bit 0 gives the byte order of the size field and of the message; the size
            // excludes the 12 header octets.
            boolean little = (_storage[6] & 1) != 0;
            int size = getInt(_storage, 8, little);
            if (size < 0) {
                throw new MARSHAL("bad GIOP message size " + size);
            }
            int total = CdrOutputStream.GIOP_HEADER_SIZE + size;
            readFully(input, CdrOutputStream.GIOP_HEADER_SIZE, size);
            byte[] header = new byte[CdrOutputStream.GIOP_HEADER_SIZE];
            // Fragments exist only from GIOP 1.1 on; flags bit 1 set means more fragments follow.
            while (minor >= GiopVersion.VERSION_1_1 && (_storage[6] & 2) != 0) {
                readFragment(input, header, endpoint);
                int fragmentFlags = header[6];
                int fragmentSize = getInt(header, 8, (fragmentFlags & 1) != 0);
                // In GIOP 1.2 each fragment body starts with a 4 octet request id, which is
                // dropped by moving the rest down over it: a fragment of size 100 adds 96 octets.
                int skip = (minor >= GiopVersion.VERSION_1_2) ? 4 : 0;
                readFully(input, total, fragmentSize);
                System.arraycopy(_storage, total + skip, _storage, total, fragmentSize - skip);
                total += fragmentSize - skip;
                if ((fragmentFlags & 2) == 0) {
                    // Clearing the flag at the last fragment ends the loop, and the joined message
                    // no longer claims more fragments.
                    _storage[6] &= ~2;
                }
            }
            // The size field is rewritten to the joined length in the message's own byte order, so
            // read_message checks it against the whole message.
            putInt(_storage, 8, total - CdrOutputStream.GIOP_HEADER_SIZE, little);
            _buffer = _storage;
            _length = total;
            _offset = 0;
        } catch (IOException ex) {
            throw new SystemException("receive from " + endpoint + " failed", ex);
        }
        GiopMessage message = read_message();
        message.httpTunnelling = http;
        return message;
    }

    public GiopMessage receive_http_response(java.io.InputStream input, String endpoint)
    {
        // The same as receive_message with httpTunnelling set, so an HTTP response line is
        // accepted before the GIOP header.
        return receive_message(input, endpoint, true);
    }

    private void readFragment(java.io.InputStream input, byte[] header, String endpoint)
        throws IOException
    {
        int n = 0;
        while (n < header.length) {
            int k = input.read(header, n, header.length - n);
            if (k == -1) {
                throw new EOFException("connection closed");
            }
            n += k;
        }
        if (!isMagic(header, 0, "GIOP")) {
            throw new BadMagicException("bad GIOP magic in fragment from " + endpoint);
        }
        checkVersion(header, 0, endpoint);
        // Message type 7 is Fragment; any other message between fragments is refused.
        if (header[7] != 7) {
            throw new MARSHAL("fragment expected, got message type " + header[7]);
        }
    }

    /**
     * Read n octets into the storage buffer at position, keeping the offset at the number of
     * octets received so far.
     */
    private void readFully(java.io.InputStream input, int position, int n) throws IOException
    {
        int need = position + n;
        if (need > _storage.length) {
            // Storage at least doubles, and only the first position octets are copied, since
            // nothing past them has been received.
            byte[] newStorage = new byte[Math.max(need, 2 * _storage.length)];
            System.arraycopy(_storage, 0, newStorage, 0, position);
            _storage = newStorage;
        }
        // _buffer is set again because the storage may just have been replaced.
        _buffer = _storage;
        while (n > 0) {
            int k = input.read(_storage, position, n);
            if (k == -1) {
                throw new EOFException("connection closed");
            }
            position += k;
            n -= k;
            _offset = position;
        }
    }

    /**
     * Reads HTTP header lines (the first 12 octets are already in storage) up to the empty line.
     * Returns the first line.
     */
    private String readHttpHeaders(java.io.InputStream input) throws IOException
    {
        StringBuilder text = new StringBuilder(256);
        // The 12 octets read as a GIOP header are really the start of the HTTP text. ISO-8859-1
        // maps each octet to one char.
        text.append(new String(_storage, 0, CdrOutputStream.GIOP_HEADER_SIZE,
                               StandardCharsets.ISO_8859_1));
        while (text.indexOf("\r\n\r\n") == -1) {
            // Reading one octet at a time stops exactly at the blank line and leaves the GIOP
            // message unread in the input.
            int c = input.read();
            if (c == -1) {
                throw new EOFException("connection closed in HTTP header");
            }
            text.append((char) c);
        }
        int eol = text.indexOf("\r\n");
        return text.substring(0, eol);
    }

    private static boolean isMagic(byte[] bytes, int offset, String magic)
    {
        // Compares four octets with the ASCII chars of magic, which must have at least four chars.
        for (int i = 0; i < 4; i++) {
            if (bytes[offset + i] != magic.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    private static int checkVersion(byte[] bytes, int offset, String endpoint)
    {
        int major = bytes[offset + 4];
        int minor = bytes[offset + 5];
        // The major version must be 1 and the minor between 0 and VERSION_1_2. The minor is
        // returned and becomes the stream's GIOP version.
        if (major != 1 || minor < 0 || minor > GiopVersion.VERSION_1_2) {
            throw new UnsupportedProtocolVersionException("GIOP " + major + "." + minor
                                                          + " from " + endpoint);
        }
        return minor;
    }

    private static int getInt(byte[] b, int i, boolean little)
    {
        if (little) {
            return (b[i] & 0xff) | ((b[i + 1] & 0xff) << 8)
                | ((b[i + 2] & 0xff) << 16) | ((b[i + 3] & 0xff) << 24);
        }
        return ((b[i] & 0xff) << 24) | ((b[i + 1] & 0xff) << 16)
            | ((b[i + 2] & 0xff) << 8) | (b[i + 3] & 0xff);
    }

    private static void putInt(byte[] b, int i, int v, boolean little)
    {
        for (int k = 0; k < 4; k++) {
            int shift = little ? 8 * k : 24 - 8 * k;
            // Big-endian writes the high octet first, little-endian the low octet first.
            b[i + k] = (byte) (v >>> shift);
        }
    }

    /**
     * Parses the GIOP message at the current offset. Afterwards the stream is positioned at the
     * message body (for GIOP 1.2 requests and replies, on its 8 octet boundary).
     */
    public GiopMessage read_message()
    {
        int start = _offset;
        // Checks that the 12 header octets are present before the magic and fields are taken
        // directly from the buffer.
        alignAndCheck(1, CdrOutputStream.GIOP_HEADER_SIZE);
        if (!isMagic(_buffer, start, "GIOP")) {
            throw new BadMagicException("bad GIOP magic: "
                                        + new String(_buffer, start, 4, StandardCharsets.ISO_8859_1));
        }
        int minor = checkVersion(_buffer, start, _endPoint);
        int flags = _buffer[start + 6];
        int type = _buffer[start + 7];
        _littleEndian = (flags & 1) != 0;
        // Alignment within the message counts from its first octet.
        _base = start;
        // read_ulong at offset 8 needs no padding, since 8 is a multiple of 4 from _base.
        _offset = start + 8;
        int size = read_ulong();
        int bodyStart = start + CdrOutputStream.GIOP_HEADER_SIZE;
        if (size < 0 || bodyStart + size > _length) {
            throw new MARSHAL("bad GIOP message size " + size);
        }
        // A compressed body is inflated into a new buffer behind a copy of the header, and _length
        // follows the inflated size. The size field in the header keeps the received value.
        _gzip = (flags & CdrOutputStream.FLAG_GZIP) != 0;
        if (_gzip) {
            byte[] body = GzipUtil.gunzip(_buffer, bodyStart, size);
            byte[] bytes = new byte[bodyStart + body.length];
            System.arraycopy(_buffer, 0, bytes, 0, bodyStart);
            System.arraycopy(body, 0, bytes, bodyStart, body.length);
            _buffer = bytes;
            size = body.length;
        }
        _length = bodyStart + size;
        _giopVersion = minor;

        GiopMessage message = new GiopMessage();
        message.type = type;
        switch (type) {
        case MsgType_1_1._Request:
            message.request = readRequestHeader(minor);
            if (minor >= GiopVersion.VERSION_1_2) {
                // The 1.2 body starts on an 8 octet boundary; n == 0 lets a message with an empty
                // body end right after its header.
                alignAndCheck(8, 0);
            }
            break;
        case MsgType_1_1._Reply:
            message.reply = readReplyHeader(minor);
            if (minor >= GiopVersion.VERSION_1_2) {
                alignAndCheck(8, 0);
            }
            break;
        case MsgType_1_1._LocateRequest:
            LocateRequestHeader_1_2 locate = new LocateRequestHeader_1_2();
            locate.request_id = read_ulong();
            if (minor >= GiopVersion.VERSION_1_2) {
                locate.target = readTargetAddress();
            } else {
                locate.target = new TargetAddress();
                locate.target.object_key(read_octet_sequence());
            }
            message.locateRequest = locate;
            break;
        default:
            // CancelRequest, LocateReply, CloseConnection, MessageError, Fragment: the caller
            // decides by the type
            break;
        }
        return message;
    }

    private RequestHeader_1_2 readRequestHeader(int minor)
    {
        RequestHeader_1_2 request = new RequestHeader_1_2();
        // The 1.2 header puts the request id and flags first and the service contexts last; older
        // versions start with the service contexts.
        if (minor >= GiopVersion.VERSION_1_2) {
            request.request_id = read_ulong();
            request.response_flags = read_octet();
            request.reserved = new byte[3];
            read_octet_array(request.reserved, 0, 3);
            request.target = readTargetAddress();
            request.operation = read_string();
            request.service_context = readServiceContextList();
        } else {
            request.service_context = readServiceContextList();
            request.request_id = read_ulong();
            // Before 1.2 a response_expected boolean is sent; true maps to response flags 3, false
            // to 0.
            request.response_flags = (byte) (read_boolean() ? 3 : 0);
            request.reserved = new byte[3];
            // GIOP 1.0 has no reserved octets; they stay zero.
            if (minor == GiopVersion.VERSION_1_1) {
                read_octet_array(request.reserved, 0, 3);
            }
            request.target = new TargetAddress();
            request.target.object_key(read_octet_sequence());
            request.operation = read_string();
            read_octet_sequence(); // requesting principal
        }
        return request;
    }

    private ReplyHeader_1_2 readReplyHeader(int minor)
    {
        ReplyHeader_1_2 reply = new ReplyHeader_1_2();
        if (minor >= GiopVersion.VERSION_1_2) {
            reply.request_id = read_ulong();
            reply.reply_status = ReplyStatusType_1_2.from_int(read_ulong());
            reply.service_context = readServiceContextList();
        } else {
            reply.service_context = readServiceContextList();
            reply.request_id = read_ulong();
            reply.reply_status = ReplyStatusType_1_2.from_int(read_ulong());
        }
        return reply;
    }

    private TargetAddress readTargetAddress()
    {
        TargetAddress target = new TargetAddress();
        short disposition = read_short();
        switch (disposition) {
        case KeyAddr.value:
            target.object_key(read_octet_sequence());
            break;
        case ProfileAddr.value: {
            TaggedProfile profile = new TaggedProfile();
            profile.tag = read_ulong();
            profile.profile_data = read_octet_sequence();
            target.profile(profile);
            break;
        }
        case ReferenceAddr.value: {
            IORAddressingInfo info = new IORAddressingInfo();
            info.selected_profile_index = read_ulong();
            info.ior = read_IOR();
            target.ior(info);
            break;
        }
        default:
            throw new MARSHAL("bad target address disposition " + disposition);
        }
        return target;
    }

    private ServiceContext[] readServiceContextList()
    {
        int n = read_ulong();
        // Each service context takes at least 8 octets (id and length), so a count above the
        // octets left is refused before the array is sized.
        if (n < 0 || n > _length - _offset) {
            throw new MARSHAL("bad service context count " + n);
        }
        ServiceContext[] list = new ServiceContext[n];
        for (int i = 0; i < n; i++) {
            int id = read_ulong();
            list[i] = new ServiceContext(id, read_octet_sequence());
        }
        return list;
    }

    /**
     * TypeCode read from a stream.
     */
    static final class CdrTypeCode extends TypeCode
    {
        private final int _kind;
        String _id = "";
        String _name = "";
        String[] _memberNames;
        TypeCode[] _memberTypes;
        TypeCode _content;
        int _length;

        CdrTypeCode(int kind)
        {
            _kind = kind;
        }

        /**
         * Compares the kind, then the bound and content type for strings, sequences and arrays,
         * and the repository id for named kinds; member lists are not compared.
         */
        public boolean equal(TypeCode tc)
        {
            try {
                if (tc.kind().value() != _kind) {
                    return false;
                }
                switch (_kind) {
                case TCKind._tk_string:
                case TCKind._tk_wstring:
                    return tc.length() == _length;
                case TCKind._tk_sequence:
                case TCKind._tk_array:
                    return tc.length() == _length && _content.equal(tc.content_type());
                default:
                    return !named() || _id.equals(tc.id());
                }
            } catch (BadKind ex) {
                return false;
            }
        }

        public boolean equivalent(TypeCode tc)
        {
            return equal(tc);
        }

        public TypeCode get_compact_typecode()
        {
            return this;
        }

        public TCKind kind()
        {
            return TCKind.from_int(_kind);
        }

        private void check(boolean ok) throws BadKind
        {
            if (!ok) {
                throw new BadKind();
            }
        }

        private boolean named()
        {
            switch (_kind) {
            case TCKind._tk_objref:
            case TCKind._tk_native:
            case TCKind._tk_abstract_interface:
            case TCKind._tk_struct:
            case TCKind._tk_except:
            case TCKind._tk_enum:
            case TCKind._tk_alias:
            case TCKind._tk_value_box:
                return true;
            default:
                return false;
            }
        }

        public String id() throws BadKind
        {
            check(named());
            return _id;
        }

        public String name() throws BadKind
        {
            check(named());
            return _name;
        }

        public int member_count() throws BadKind
        {
            // Only struct, except and enum TypeCodes read from a stream have member names; others
            // give BadKind.
            check(_memberNames != null);
            return _memberNames.length;
        }

        public String member_name(int index) throws BadKind, Bounds
        {
            check(_memberNames != null);
            if (index < 0 || index >= _memberNames.length) {
                throw new Bounds();
            }
            return _memberNames[index];
        }

        public TypeCode member_type(int index) throws BadKind, Bounds
        {
            // An enum has member names but no member types, so member_type gives BadKind for it.
            check(_memberTypes != null);
            if (index < 0 || index >= _memberTypes.length) {
                throw new Bounds();
            }
            return _memberTypes[index];
        }

        public Any member_label(int index) throws BadKind, Bounds
        {
            // Unions are never read, so the union operations always give BadKind.
            throw new BadKind();
        }

        public TypeCode discriminator_type() throws BadKind
        {
            throw new BadKind();
        }

        public int default_index() throws BadKind
        {
            throw new BadKind();
        }

        public int length() throws BadKind
        {
            check(_kind == TCKind._tk_string || _kind == TCKind._tk_wstring
                  || _kind == TCKind._tk_sequence || _kind == TCKind._tk_array);
            return _length;
        }

        public TypeCode content_type() throws BadKind
        {
            check(_content != null);
            return _content;
        }

        public short fixed_digits() throws BadKind
        {
            throw new BadKind();
        }

        public short fixed_scale() throws BadKind
        {
            throw new BadKind();
        }

        public short member_visibility(int index) throws BadKind, Bounds
        {
            throw new BadKind();
        }

        public short type_modifier() throws BadKind
        {
            throw new BadKind();
        }

        public TypeCode concrete_base_type() throws BadKind
        {
            throw new BadKind();
        }
    }
}
