/*
 * Adds optional call tracing to a CdrOutputStream by overriding its public operations. Most
 * overrides forward their arguments unchanged to the superclass and return its result, so the
 * stream's buffer, offsets and message state all stay in the superclass. Around each forwarded
 * call, a per-method static flag decides whether TraceLog gets an enter record with the boxed
 * arguments, a two-step indent while the call runs, and then either an exit record with the result
 * or an exit record with the thrown exception. Nothing in this class changes what is written or
 * returned; only the trace output and the path an exception takes back to the caller are added.
 */
package com.sybase.djc.rmi.iiop;

import com.sybase.djc.MethodNotImplementedException;
import com.sybase.djc.log.TraceLog;
import com.sybase.djc.org.omg.GIOP.LocateReplyHeader_1_2;
import com.sybase.djc.org.omg.GIOP.ReplyHeader_1_2;
import com.sybase.djc.org.omg.GIOP.RequestHeader_1_2;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ExceptionUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.math.BigDecimal;

import org.omg.CORBA.Context;
import org.omg.CORBA.ContextList;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Principal;
import org.omg.CORBA.portable.BoxedValueHelper;
import org.omg.CORBA.portable.InputStream;

/**
 * Declared final, so the tracing wrapper cannot be extended further. Callers holding a
 * CdrOutputStream reference reach these overrides through normal dynamic dispatch. This class
 * holds no state of its own beyond the static trace flags.
 */
public final class CdrOutputStream_DJC extends CdrOutputStream {

  /**
   * Each flag is computed once, when the class is initialised, by asking TraceLog.trace about one
   * method name, and is final from then on. A later change to whatever TraceLog.trace consults
   * therefore never reaches this class. Every name uses the superclass name CdrOutputStream, so
   * records from this class appear under that name. Some overloads share a name, as with flags 29
   * and 30 ("write"), 32 and 33 ("write_Any"), and 55 and 56 ("write_reply"). Their records can
   * then be told apart only by the number and kind of arguments logged.
   */
  private static final boolean
    $djc_trace_1  = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.begin"),
    $djc_trace_2  = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.close"),
    $djc_trace_3  = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.create_input_stream"),
    $djc_trace_4  = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.end"),
    $djc_trace_5  = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.flush"),
    $djc_trace_6  = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.getBuffer"),
    $djc_trace_7  = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.getBytes"),
    $djc_trace_8  = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.getClientType"),
    $djc_trace_9  = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.getEncapsulation"),
    $djc_trace_10 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.getLength"),
    $djc_trace_11 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.getOffset"),
    $djc_trace_12 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.gzip"),
    $djc_trace_13 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.init"),
    $djc_trace_14 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.isClientTypeDjc6"),
    $djc_trace_15 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.isClientTypeEas5"),
    $djc_trace_16 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.recycle"),
    $djc_trace_17 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.reset"),
    $djc_trace_18 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.send_http_request"),
    $djc_trace_19 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.send_http_response"),
    $djc_trace_20 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.send_message"),
    $djc_trace_21 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.setClientType"),
    $djc_trace_22 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.setClientTypeDjc6"),
    $djc_trace_23 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.setClientTypeEas5"),
    $djc_trace_24 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.setGiopVersion"),
    $djc_trace_25 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.setIiopStyle"),
    $djc_trace_26 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.setJaguarKeyType"),
    $djc_trace_27 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.setLocal"),
    $djc_trace_28 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.setUnaligned"),
    $djc_trace_29 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write"),
    $djc_trace_30 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write"),
    $djc_trace_31 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.writeLongWithoutAlign"),
    $djc_trace_32 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_Any"),
    $djc_trace_33 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_Any"),
    $djc_trace_34 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_Object"),
    $djc_trace_35 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_SystemException"),
    $djc_trace_36 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_TypeCode"),
    $djc_trace_37 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_any"),
    $djc_trace_38 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_boolean"),
    $djc_trace_39 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_boolean_array"),
    $djc_trace_40 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_char"),
    $djc_trace_41 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_char_array"),
    $djc_trace_42 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_double"),
    $djc_trace_43 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_double_array"),
    $djc_trace_44 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_float"),
    $djc_trace_45 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_float_array"),
    $djc_trace_46 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_long"),
    $djc_trace_47 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_long_array"),
    $djc_trace_48 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_longlong"),
    $djc_trace_49 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_longlong_array"),
    $djc_trace_50 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_message"),
    $djc_trace_51 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_message_size"),
    $djc_trace_52 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_octet"),
    $djc_trace_53 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_octet_array"),
    $djc_trace_54 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_octet_sequence"),
    $djc_trace_55 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_reply"),
    $djc_trace_56 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_reply"),
    $djc_trace_57 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_request"),
    $djc_trace_58 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_short"),
    $djc_trace_59 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_short_array"),
    $djc_trace_60 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_string"),
    $djc_trace_61 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_ulong"),
    $djc_trace_62 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_ulong_array"),
    $djc_trace_63 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_ulonglong"),
    $djc_trace_64 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_ulonglong_array"),
    $djc_trace_65 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_ushort"),
    $djc_trace_66 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_ushort_array"),
    $djc_trace_67 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_wchar"),
    $djc_trace_68 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_wchar_array"),
    $djc_trace_69 = TraceLog.trace("com.sybase.djc.rmi.iiop.CdrOutputStream.write_wstring");

  /**
   * Shows the wrapping pattern that every traced method below repeats, with its own flag and name.
   * Control runs from the optional enter record, to the superclass call, to the indent undo in
   * finally, and then to one of the two exit records. With tracing off, the only extra cost is a
   * few checks of a constant boolean and the try blocks.
   */
  public int begin() {
    int result;
    try {
      // Each later trace step tests the same final flag again, so either all of the trace calls
      // for one invocation run or none do.
      if($djc_trace_1){
        // A method with no parameters passes the shared empty array rather than allocating a new
        // one on each call.
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.begin", ArrayUtil.EMPTY_OBJECT_ARRAY);
        // The +2 here is undone by the -2 in the inner finally, and both are guarded by the same
        // constant. The net indent change is therefore zero on every path: on a normal return, on
        // an exception from super, and when tracing is off.
        TraceLog.setIndent(2);
      }
      // This inner try starts only after enter and setIndent(2) have completed. If TraceLog.enter
      // itself throws, the -2 never runs, which matches the +2 that also never ran. The outer
      // catch still logs and rethrows that failure.
      try {
        // All of the real work is done by the inherited implementation; the value is kept in
        // result so it can be logged before being returned.
        result = super.begin();
      }
      finally {
        // Running in finally restores the indent before either exit record is written, including
        // when super.begin throws.
        if($djc_trace_1)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      // Reached for any Throwable, from the superclass call or from TraceLog.enter or setIndent.
      // The record names the method and carries the exception object.
      if($djc_trace_1)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.begin", $djc_ex);
      // The method declares no checked exceptions, so the value handed back by
      // ExceptionUtil.rethrow must be of an unchecked type. Writing it as a throw tells the
      // compiler that this path ends here, so result is never read uninitialised.
      throw ExceptionUtil.rethrow($djc_ex);
    }
    // Only a normal return from super reaches this point. The int is boxed only when tracing is
    // on, for example a result of 12 is logged as Integer 12, so nothing is allocated when tracing
    // is off.
    if($djc_trace_1)
      TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrOutputStream.begin", new Integer(result));
    // Returns exactly what the superclass returned; the trace step cannot alter it.
    return result;
  }

  /**
   * Traces the inherited close. Unlike the unchecked-only methods, this one declares IOException,
   * so that exception keeps its own type on the way out.
   */
  public void close() throws IOException {
    try {
      if($djc_trace_2){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.close", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        super.close();
      }
      finally {
        if($djc_trace_2)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_2)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.close", $djc_ex);
      // An IOException from the superclass is rethrown as the same object and type, so callers
      // catching IOException still see it. Anything else takes the ExceptionUtil.rethrow path,
      // which must yield an unchecked type because IOException is the only checked type this
      // method declares.
      if($djc_ex instanceof IOException)
        throw (IOException)$djc_ex;
      else
        throw ExceptionUtil.rethrow($djc_ex);
    }
    // A void method has no result to box, so the success record is a plain exit with the method
    // name only.
    if($djc_trace_2)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.close");
  }

  /**
   * Traces the inherited create_input_stream. The InputStream returned by the superclass is passed
   * to exitWithResult as the same reference that the caller then receives.
   */
  public InputStream create_input_stream() {
    InputStream result;
    try {
      if($djc_trace_3){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.create_input_stream", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        result = super.create_input_stream();
      }
      finally {
        if($djc_trace_3)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_3)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.create_input_stream", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_3)
      TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrOutputStream.create_input_stream", result);
    return result;
  }

  /**
   * Traces the inherited end. The single int argument is boxed into a one-element array for the
   * enter record; for example, 40 becomes {Integer 40}.
   */
  public void end(int $djc_arg1) {
    try {
      if($djc_trace_4){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.end", new Object[]{new Integer($djc_arg1)});
        TraceLog.setIndent(2);
      }
      try {
        super.end($djc_arg1);
      }
      finally {
        if($djc_trace_4)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_4)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.end", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_4)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.end");
  }

  /**
   * Traces the inherited flush and, like close, lets an IOException pass through with its type
   * unchanged.
   */
  public void flush() throws IOException {
    try {
      if($djc_trace_5){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.flush", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        super.flush();
      }
      finally {
        if($djc_trace_5)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_5)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.flush", $djc_ex);
      // The instanceof test is needed so that the declared checked type reaches callers directly.
      // Any other Throwable goes through ExceptionUtil.rethrow.
      if($djc_ex instanceof IOException)
        throw (IOException)$djc_ex;
      else
        throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_5)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.flush");
  }

  /**
   * Traces the inherited getBuffer. The array reference from the superclass goes straight to the
   * result record and then to the caller; this method makes no copy of it.
   */
  public byte[] getBuffer() {
    byte[] result;
    try {
      if($djc_trace_6){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.getBuffer", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        result = super.getBuffer();
      }
      finally {
        if($djc_trace_6)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_6)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.getBuffer", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_6)
      TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrOutputStream.getBuffer", result);
    return result;
  }

  /**
   * Traces the inherited getBytes. Like getBuffer, it logs and returns the exact array reference
   * the superclass produced.
   */
  public byte[] getBytes() {
    byte[] result;
    try {
      if($djc_trace_7){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.getBytes", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        result = super.getBytes();
      }
      finally {
        if($djc_trace_7)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_7)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.getBytes", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_7)
      TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrOutputStream.getBytes", result);
    return result;
  }

  /**
   * Traces the inherited getClientType; the int result is boxed only for the exit record.
   */
  public int getClientType() {
    int result;
    try {
      if($djc_trace_8){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.getClientType", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        result = super.getClientType();
      }
      finally {
        if($djc_trace_8)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_8)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.getClientType", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_8)
      TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrOutputStream.getClientType", new Integer(result));
    return result;
  }

  /**
   * Traces the inherited getEncapsulation and returns the superclass's byte array reference
   * without copying it here.
   */
  public byte[] getEncapsulation() {
    byte[] result;
    try {
      if($djc_trace_9){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.getEncapsulation", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        result = super.getEncapsulation();
      }
      finally {
        if($djc_trace_9)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_9)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.getEncapsulation", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_9)
      TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrOutputStream.getEncapsulation", result);
    return result;
  }

  /**
   * Traces the inherited getLength. The returned int is logged boxed and returned unchanged.
   */
  public int getLength() {
    int result;
    try {
      if($djc_trace_10){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.getLength", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        result = super.getLength();
      }
      finally {
        if($djc_trace_10)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_10)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.getLength", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_10)
      TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrOutputStream.getLength", new Integer(result));
    return result;
  }

  /**
   * Traces the inherited getOffset; the value is read once from super and the same value is both
   * logged and returned.
   */
  public int getOffset() {
    int result;
    try {
      if($djc_trace_11){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.getOffset", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        result = super.getOffset();
      }
      finally {
        if($djc_trace_11)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_11)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.getOffset", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_11)
      TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrOutputStream.getOffset", new Integer(result));
    return result;
  }

  /**
   * Traces the inherited gzip. It takes no arguments and returns nothing, so the records hold only
   * the name and, on failure, the exception.
   */
  public void gzip() {
    try {
      if($djc_trace_12){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.gzip", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        super.gzip();
      }
      finally {
        if($djc_trace_12)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_12)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.gzip", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_12)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.gzip");
  }

  /**
   * Traces the inherited init. The array is logged as one element of the argument list, not spread
   * into its bytes, followed by the boxed int; for example, (buf, 0) is logged as {buf, Integer
   * 0}.
   */
  public void init(byte[] $djc_arg1, int $djc_arg2) {
    try {
      if($djc_trace_13){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.init", new Object[]{$djc_arg1, new Integer($djc_arg2)});
        TraceLog.setIndent(2);
      }
      try {
        super.init($djc_arg1, $djc_arg2);
      }
      finally {
        if($djc_trace_13)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_13)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.init", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_13)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.init");
  }

  /**
   * Traces the inherited isClientTypeDjc6; the boolean result is wrapped in a new Boolean only for
   * the exit record.
   */
  public boolean isClientTypeDjc6() {
    boolean result;
    try {
      if($djc_trace_14){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.isClientTypeDjc6", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        result = super.isClientTypeDjc6();
      }
      finally {
        if($djc_trace_14)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_14)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.isClientTypeDjc6", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_14)
      TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrOutputStream.isClientTypeDjc6", new Boolean(result));
    return result;
  }

  /**
   * Traces the inherited isClientTypeEas5. Its flag is separate from the one for isClientTypeDjc6,
   * so each can be traced on its own.
   */
  public boolean isClientTypeEas5() {
    boolean result;
    try {
      if($djc_trace_15){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.isClientTypeEas5", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        result = super.isClientTypeEas5();
      }
      finally {
        if($djc_trace_15)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_15)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.isClientTypeEas5", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_15)
      TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrOutputStream.isClientTypeEas5", new Boolean(result));
    return result;
  }

  public ORB orb() {
    throw new MethodNotImplementedException();
  }

  /**
   * Traces the inherited recycle. It has no arguments or result, so the enter record uses the
   * shared empty array.
   */
  public void recycle() {
    try {
      if($djc_trace_16){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.recycle", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        super.recycle();
      }
      finally {
        if($djc_trace_16)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_16)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.recycle", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_16)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.recycle");
  }

  /**
   * Traces the inherited reset, following the same balanced indent and exit pattern as recycle.
   */
  public void reset() {
    try {
      if($djc_trace_17){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.reset", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        super.reset();
      }
      finally {
        if($djc_trace_17)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_17)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.reset", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_17)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.reset");
  }

  /**
   * Traces the inherited send_http_request. The target OutputStream, the String and the byte array
   * are logged in order as three array elements. Because this signature declares no checked
   * exceptions, any failure from super, checked or not, leaves through ExceptionUtil.rethrow.
   */
  public void send_http_request(OutputStream $djc_arg1, String $djc_arg2, byte[] $djc_arg3) {
    try {
      if($djc_trace_18){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.send_http_request", new Object[]{$djc_arg1, $djc_arg2, $djc_arg3});
        TraceLog.setIndent(2);
      }
      try {
        super.send_http_request($djc_arg1, $djc_arg2, $djc_arg3);
      }
      finally {
        if($djc_trace_18)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_18)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.send_http_request", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_18)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.send_http_request");
  }

  /**
   * Traces the inherited send_http_response with its OutputStream and String arguments. An I/O
   * failure from the superclass is not given the separate IOException branch that close and flush
   * use.
   */
  public void send_http_response(OutputStream $djc_arg1, String $djc_arg2) {
    try {
      if($djc_trace_19){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.send_http_response", new Object[]{$djc_arg1, $djc_arg2});
        TraceLog.setIndent(2);
      }
      try {
        super.send_http_response($djc_arg1, $djc_arg2);
      }
      finally {
        if($djc_trace_19)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_19)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.send_http_response", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_19)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.send_http_response");
  }

  /**
   * Traces the inherited send_message. Both arguments are logged as they were passed, including a
   * null String, which becomes a null element in the argument array.
   */
  public void send_message(OutputStream $djc_arg1, String $djc_arg2) {
    try {
      if($djc_trace_20){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.send_message", new Object[]{$djc_arg1, $djc_arg2});
        TraceLog.setIndent(2);
      }
      try {
        super.send_message($djc_arg1, $djc_arg2);
      }
      finally {
        if($djc_trace_20)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_20)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.send_message", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_20)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.send_message");
  }

  /**
   * Traces the inherited setClientType; the int argument is boxed into the enter record.
   */
  public void setClientType(int $djc_arg1) {
    try {
      if($djc_trace_21){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.setClientType", new Object[]{new Integer($djc_arg1)});
        TraceLog.setIndent(2);
      }
      try {
        super.setClientType($djc_arg1);
      }
      finally {
        if($djc_trace_21)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_21)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.setClientType", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_21)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.setClientType");
  }

  /**
   * Traces the inherited setClientTypeDjc6. It takes no arguments, so only the method name and the
   * indent change appear on entry.
   */
  public void setClientTypeDjc6() {
    try {
      if($djc_trace_22){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.setClientTypeDjc6", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        super.setClientTypeDjc6();
      }
      finally {
        if($djc_trace_22)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_22)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.setClientTypeDjc6", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_22)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.setClientTypeDjc6");
  }

  /**
   * Traces the inherited setClientTypeEas5 under its own flag and name.
   */
  public void setClientTypeEas5() {
    try {
      if($djc_trace_23){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.setClientTypeEas5", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        super.setClientTypeEas5();
      }
      finally {
        if($djc_trace_23)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_23)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.setClientTypeEas5", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_23)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.setClientTypeEas5");
  }

  /**
   * Traces the inherited setGiopVersion; the int version argument is logged boxed exactly as
   * received.
   */
  public void setGiopVersion(int $djc_arg1) {
    try {
      if($djc_trace_24){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.setGiopVersion", new Object[]{new Integer($djc_arg1)});
        TraceLog.setIndent(2);
      }
      try {
        super.setGiopVersion($djc_arg1);
      }
      finally {
        if($djc_trace_24)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_24)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.setGiopVersion", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_24)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.setGiopVersion");
  }

  /**
   * Traces the inherited setIiopStyle, logging its int argument boxed as an Integer.
   */
  public void setIiopStyle(int $djc_arg1) {
    try {
      if($djc_trace_25){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.setIiopStyle", new Object[]{new Integer($djc_arg1)});
        TraceLog.setIndent(2);
      }
      try {
        super.setIiopStyle($djc_arg1);
      }
      finally {
        if($djc_trace_25)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_25)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.setIiopStyle", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_25)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.setIiopStyle");
  }

  /**
   * Traces the inherited setJaguarKeyType. The char argument is boxed as a Character for the enter
   * record.
   */
  public void setJaguarKeyType(char $djc_arg1) {
    try {
      if($djc_trace_26){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.setJaguarKeyType", new Object[]{new Character($djc_arg1)});
        TraceLog.setIndent(2);
      }
      try {
        super.setJaguarKeyType($djc_arg1);
      }
      finally {
        if($djc_trace_26)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_26)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.setJaguarKeyType", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_26)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.setJaguarKeyType");
  }

  /**
   * Traces the inherited setLocal; the boolean argument is wrapped in a new Boolean for logging.
   */
  public void setLocal(boolean $djc_arg1) {
    try {
      if($djc_trace_27){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.setLocal", new Object[]{new Boolean($djc_arg1)});
        TraceLog.setIndent(2);
      }
      try {
        super.setLocal($djc_arg1);
      }
      finally {
        if($djc_trace_27)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_27)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.setLocal", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_27)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.setLocal");
  }

  /**
   * Traces the inherited setUnaligned, which takes no arguments and returns nothing.
   */
  public void setUnaligned() {
    try {
      if($djc_trace_28){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.setUnaligned", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        super.setUnaligned();
      }
      finally {
        if($djc_trace_28)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_28)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.setUnaligned", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_28)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.setUnaligned");
  }

  /**
   * Traces the inherited write of a whole byte array. It declares IOException, so that type is
   * passed through as the same object.
   */
  public void write(byte[] $djc_arg1) throws IOException {
    try {
      if($djc_trace_29){
        // The array is logged as a single element. The flag is looked up by the same name as the
        // three-argument write below, so this record can be told from that one only by its
        // one-element argument list.
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write", new Object[]{$djc_arg1});
        TraceLog.setIndent(2);
      }
      try {
        super.write($djc_arg1);
      }
      finally {
        if($djc_trace_29)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_29)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write", $djc_ex);
      // An IOException is rethrown directly so that callers using OutputStream-style handling
      // still catch it by type.
      if($djc_ex instanceof IOException)
        throw (IOException)$djc_ex;
      else
        throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_29)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write");
  }

  /**
   * Traces the inherited write of part of a byte array. The array, offset and length are logged in
   * call order; for example, (buf, 4, 10) becomes {buf, Integer 4, Integer 10}.
   */
  public void write(byte[] $djc_arg1, int $djc_arg2, int $djc_arg3) throws IOException {
    try {
      if($djc_trace_30){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write", new Object[]{$djc_arg1, new Integer($djc_arg2), new Integer($djc_arg3)});
        TraceLog.setIndent(2);
      }
      try {
        super.write($djc_arg1, $djc_arg2, $djc_arg3);
      }
      finally {
        if($djc_trace_30)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_30)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write", $djc_ex);
      // Same IOException rule as the single-array write: it is kept as is, and only other
      // Throwables go through ExceptionUtil.rethrow.
      if($djc_ex instanceof IOException)
        throw (IOException)$djc_ex;
      else
        throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_30)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write");
  }

  public void write(int $djc_arg1) throws IOException {
    throw new MethodNotImplementedException();
  }

  /**
   * Traces the inherited writeLongWithoutAlign. The int argument is boxed for the enter record,
   * and no alignment handling is added or removed here.
   */
  public void writeLongWithoutAlign(int $djc_arg1) {
    try {
      if($djc_trace_31){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.writeLongWithoutAlign", new Object[]{new Integer($djc_arg1)});
        TraceLog.setIndent(2);
      }
      try {
        super.writeLongWithoutAlign($djc_arg1);
      }
      finally {
        if($djc_trace_31)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_31)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.writeLongWithoutAlign", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_31)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.writeLongWithoutAlign");
  }

  /**
   * Traces the inherited write_Any that takes an Any. Its flag is looked up by the same name as
   * the two-argument overload.
   */
  public void write_Any(org.omg.CORBA.Any $djc_arg1) {
    try {
      if($djc_trace_32){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_Any", new Object[]{$djc_arg1});
        TraceLog.setIndent(2);
      }
      try {
        super.write_Any($djc_arg1);
      }
      finally {
        if($djc_trace_32)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_32)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_Any", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_32)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_Any");
  }

  /**
   * Traces the inherited write_Any that takes an InputStream and a TypeCode. Both objects are
   * logged as they were passed, in that order.
   */
  public void write_Any(InputStream $djc_arg1, org.omg.CORBA.TypeCode $djc_arg2) {
    try {
      if($djc_trace_33){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_Any", new Object[]{$djc_arg1, $djc_arg2});
        TraceLog.setIndent(2);
      }
      try {
        super.write_Any($djc_arg1, $djc_arg2);
      }
      finally {
        if($djc_trace_33)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_33)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_Any", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_33)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_Any");
  }

  public void write_Context(Context $djc_arg1, ContextList $djc_arg2) {
    throw new MethodNotImplementedException();
  }

  /**
   * Traces the inherited write_Object. The CORBA object reference is placed in the argument array
   * as it was received.
   */
  public void write_Object(org.omg.CORBA.Object $djc_arg1) {
    try {
      if($djc_trace_34){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_Object", new Object[]{$djc_arg1});
        TraceLog.setIndent(2);
      }
      try {
        super.write_Object($djc_arg1);
      }
      finally {
        if($djc_trace_34)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_34)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_Object", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_34)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_Object");
  }

  public void write_Principal(Principal $djc_arg1) {
    throw new MethodNotImplementedException();
  }

  /**
   * Traces the inherited write_SystemException. The Throwable argument is logged as an ordinary
   * argument, and the boolean argument is boxed. This is one of the few write methods with a
   * result: its String is logged on exit and then returned.
   */
  public String write_SystemException(Throwable $djc_arg1, boolean $djc_arg2) {
    String result;
    try {
      if($djc_trace_35){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_SystemException", new Object[]{$djc_arg1, new Boolean($djc_arg2)});
        TraceLog.setIndent(2);
      }
      try {
        // Only an exception from this call, not the Throwable passed in as an argument, reaches
        // the catch block below.
        result = super.write_SystemException($djc_arg1, $djc_arg2);
      }
      finally {
        if($djc_trace_35)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_35)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_SystemException", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    // The String result is passed as it is; a null result is logged and returned as null.
    if($djc_trace_35)
      TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.CdrOutputStream.write_SystemException", result);
    return result;
  }

  /**
   * Traces the inherited write_TypeCode with its single TypeCode argument.
   */
  public void write_TypeCode(org.omg.CORBA.TypeCode $djc_arg1) {
    try {
      if($djc_trace_36){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_TypeCode", new Object[]{$djc_arg1});
        TraceLog.setIndent(2);
      }
      try {
        super.write_TypeCode($djc_arg1);
      }
      finally {
        if($djc_trace_36)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_36)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_TypeCode", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_36)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_TypeCode");
  }

  public void write_abstract_interface(Object $djc_arg1) {
    throw new MethodNotImplementedException();
  }

  /**
   * Traces the inherited write_any, whose lowercase name is different from write_Any. It therefore
   * has its own flag, 37, not shared with flags 32 and 33.
   */
  public void write_any(org.omg.CORBA.Any $djc_arg1) {
    try {
      if($djc_trace_37){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_any", new Object[]{$djc_arg1});
        TraceLog.setIndent(2);
      }
      try {
        super.write_any($djc_arg1);
      }
      finally {
        if($djc_trace_37)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_37)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_any", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_37)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_any");
  }

  /**
   * Traces the inherited write_boolean; the value is wrapped in a new Boolean for the enter record
   * only.
   */
  public void write_boolean(boolean $djc_arg1) {
    try {
      if($djc_trace_38){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_boolean", new Object[]{new Boolean($djc_arg1)});
        TraceLog.setIndent(2);
      }
      try {
        super.write_boolean($djc_arg1);
      }
      finally {
        if($djc_trace_38)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_38)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_boolean", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_38)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_boolean");
  }

  /**
   * Traces the inherited write_boolean_array. The array, start index and count are logged in call
   * order; for example, (flags, 0, 3) becomes {flags, Integer 0, Integer 3}.
   */
  public void write_boolean_array(boolean[] $djc_arg1, int $djc_arg2, int $djc_arg3) {
    try {
      if($djc_trace_39){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_boolean_array", new Object[]{$djc_arg1, new Integer($djc_arg2), new Integer($djc_arg3)});
        TraceLog.setIndent(2);
      }
      try {
        super.write_boolean_array($djc_arg1, $djc_arg2, $djc_arg3);
      }
      finally {
        if($djc_trace_39)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_39)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_boolean_array", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_39)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_boolean_array");
  }

  /**
   * Traces the inherited write_char; the char is boxed as a Character for logging.
   */
  public void write_char(char $djc_arg1) {
    try {
      if($djc_trace_40){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_char", new Object[]{new Character($djc_arg1)});
        TraceLog.setIndent(2);
      }
      try {
        super.write_char($djc_arg1);
      }
      finally {
        if($djc_trace_40)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_40)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_char", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_40)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_char");
  }

  /**
   * Traces the inherited write_char_array, logging the array reference and its two int bounds.
   */
  public void write_char_array(char[] $djc_arg1, int $djc_arg2, int $djc_arg3) {
    try {
      if($djc_trace_41){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_char_array", new Object[]{$djc_arg1, new Integer($djc_arg2), new Integer($djc_arg3)});
        TraceLog.setIndent(2);
      }
      try {
        super.write_char_array($djc_arg1, $djc_arg2, $djc_arg3);
      }
      finally {
        if($djc_trace_41)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_41)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_char_array", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_41)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_char_array");
  }

  /**
   * Traces the inherited write_double. The value is boxed with new Double only when tracing is on.
   */
  public void write_double(double $djc_arg1) {
    try {
      if($djc_trace_42){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_double", new Object[]{new Double($djc_arg1)});
        TraceLog.setIndent(2);
      }
      try {
        super.write_double($djc_arg1);
      }
      finally {
        if($djc_trace_42)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_42)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_double", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_42)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_double");
  }

  /**
   * Traces the inherited write_double_array with the array and two boxed int bounds.
   */
  public void write_double_array(double[] $djc_arg1, int $djc_arg2, int $djc_arg3) {
    try {
      if($djc_trace_43){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_double_array", new Object[]{$djc_arg1, new Integer($djc_arg2), new Integer($djc_arg3)});
        TraceLog.setIndent(2);
      }
      try {
        super.write_double_array($djc_arg1, $djc_arg2, $djc_arg3);
      }
      finally {
        if($djc_trace_43)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_43)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_double_array", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_43)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_double_array");
  }

  public void write_fixed(BigDecimal $djc_arg1) {
    throw new MethodNotImplementedException();
  }

  /**
   * Traces the inherited write_float; the float is boxed as a Float for the enter record.
   */
  public void write_float(float $djc_arg1) {
    try {
      if($djc_trace_44){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_float", new Object[]{new Float($djc_arg1)});
        TraceLog.setIndent(2);
      }
      try {
        super.write_float($djc_arg1);
      }
      finally {
        if($djc_trace_44)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_44)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_float", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_44)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_float");
  }

  /**
   * Traces the inherited write_float_array, passing the array, offset and length through
   * unchanged.
   */
  public void write_float_array(float[] $djc_arg1, int $djc_arg2, int $djc_arg3) {
    try {
      if($djc_trace_45){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_float_array", new Object[]{$djc_arg1, new Integer($djc_arg2), new Integer($djc_arg3)});
        TraceLog.setIndent(2);
      }
      try {
        super.write_float_array($djc_arg1, $djc_arg2, $djc_arg3);
      }
      finally {
        if($djc_trace_45)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_45)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_float_array", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_45)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_float_array");
  }

  /**
   * Traces the inherited write_long. In this API, long takes a Java int, boxed here as an Integer;
   * for example, -1 is logged as Integer -1.
   */
  public void write_long(int $djc_arg1) {
    try {
      if($djc_trace_46){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_long", new Object[]{new Integer($djc_arg1)});
        TraceLog.setIndent(2);
      }
      try {
        super.write_long($djc_arg1);
      }
      finally {
        if($djc_trace_46)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_46)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_long", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_46)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_long");
  }

  /**
   * Traces the inherited write_long_array, which takes an int array plus two int bounds.
   */
  public void write_long_array(int[] $djc_arg1, int $djc_arg2, int $djc_arg3) {
    try {
      if($djc_trace_47){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_long_array", new Object[]{$djc_arg1, new Integer($djc_arg2), new Integer($djc_arg3)});
        TraceLog.setIndent(2);
      }
      try {
        super.write_long_array($djc_arg1, $djc_arg2, $djc_arg3);
      }
      finally {
        if($djc_trace_47)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_47)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_long_array", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_47)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_long_array");
  }

  /**
   * Traces the inherited write_longlong. This one takes a Java long, boxed as a Long for the
   * record.
   */
  public void write_longlong(long $djc_arg1) {
    try {
      if($djc_trace_48){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_longlong", new Object[]{new Long($djc_arg1)});
        TraceLog.setIndent(2);
      }
      try {
        super.write_longlong($djc_arg1);
      }
      finally {
        if($djc_trace_48)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_48)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_longlong", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_48)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_longlong");
  }

  /**
   * Traces the inherited write_longlong_array, which takes a long array plus two int bounds.
   */
  public void write_longlong_array(long[] $djc_arg1, int $djc_arg2, int $djc_arg3) {
    try {
      if($djc_trace_49){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_longlong_array", new Object[]{$djc_arg1, new Integer($djc_arg2), new Integer($djc_arg3)});
        TraceLog.setIndent(2);
      }
      try {
        super.write_longlong_array($djc_arg1, $djc_arg2, $djc_arg3);
      }
      finally {
        if($djc_trace_49)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_49)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_longlong_array", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_49)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_longlong_array");
  }

  /**
   * Traces the inherited write_message; the single int argument is logged boxed.
   */
  public void write_message(int $djc_arg1) {
    try {
      if($djc_trace_50){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_message", new Object[]{new Integer($djc_arg1)});
        TraceLog.setIndent(2);
      }
      try {
        super.write_message($djc_arg1);
      }
      finally {
        if($djc_trace_50)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_50)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_message", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_50)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_message");
  }

  /**
   * Traces the inherited write_message_size. It takes no arguments and has no result, so only the
   * name and indent appear unless it fails.
   */
  public void write_message_size() {
    try {
      if($djc_trace_51){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_message_size", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try {
        super.write_message_size();
      }
      finally {
        if($djc_trace_51)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_51)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_message_size", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_51)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_message_size");
  }

  /**
   * Traces the inherited write_octet; the byte is boxed as a Byte, so 0xFF is logged as Byte -1.
   */
  public void write_octet(byte $djc_arg1) {
    try {
      if($djc_trace_52){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_octet", new Object[]{new Byte($djc_arg1)});
        TraceLog.setIndent(2);
      }
      try {
        super.write_octet($djc_arg1);
      }
      finally {
        if($djc_trace_52)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_52)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_octet", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_52)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_octet");
  }

  /**
   * Traces the inherited write_octet_array. The byte array goes in whole as one element, followed
   * by its two int bounds.
   */
  public void write_octet_array(byte[] $djc_arg1, int $djc_arg2, int $djc_arg3) {
    try {
      if($djc_trace_53){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_octet_array", new Object[]{$djc_arg1, new Integer($djc_arg2), new Integer($djc_arg3)});
        TraceLog.setIndent(2);
      }
      try {
        super.write_octet_array($djc_arg1, $djc_arg2, $djc_arg3);
      }
      finally {
        if($djc_trace_53)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_53)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_octet_array", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_53)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_octet_array");
  }

  /**
   * Traces the inherited write_octet_sequence. It takes only an array, so the argument list has a
   * single element.
   */
  public void write_octet_sequence(byte[] $djc_arg1) {
    try {
      if($djc_trace_54){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_octet_sequence", new Object[]{$djc_arg1});
        TraceLog.setIndent(2);
      }
      try {
        super.write_octet_sequence($djc_arg1);
      }
      finally {
        if($djc_trace_54)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_54)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_octet_sequence", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_54)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_octet_sequence");
  }

  /**
   * Traces the inherited write_reply for a LocateReplyHeader_1_2. It shares the name "write_reply"
   * with the overload below but uses flag 55.
   */
  public void write_reply(LocateReplyHeader_1_2 $djc_arg1) {
    try {
      if($djc_trace_55){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_reply", new Object[]{$djc_arg1});
        TraceLog.setIndent(2);
      }
      try {
        super.write_reply($djc_arg1);
      }
      finally {
        if($djc_trace_55)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_55)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_reply", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_55)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_reply");
  }

  /**
   * Traces the inherited write_reply for a ReplyHeader_1_2 that also takes a second
   * CdrOutputStream. Both objects are logged. Its flag, 56, is looked up by the same name as flag
   * 55.
   */
  public void write_reply(ReplyHeader_1_2 $djc_arg1, CdrOutputStream $djc_arg2) {
    try {
      if($djc_trace_56){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_reply", new Object[]{$djc_arg1, $djc_arg2});
        TraceLog.setIndent(2);
      }
      try {
        super.write_reply($djc_arg1, $djc_arg2);
      }
      finally {
        if($djc_trace_56)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_56)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_reply", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_56)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_reply");
  }

  /**
   * Traces the inherited write_request. The request header and the second CdrOutputStream are
   * logged in that order before the call.
   */
  public void write_request(RequestHeader_1_2 $djc_arg1, CdrOutputStream $djc_arg2) {
    try {
      if($djc_trace_57){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_request", new Object[]{$djc_arg1, $djc_arg2});
        TraceLog.setIndent(2);
      }
      try {
        super.write_request($djc_arg1, $djc_arg2);
      }
      finally {
        if($djc_trace_57)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_57)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_request", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_57)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_request");
  }

  /**
   * Traces the inherited write_short; the short is boxed as a Short.
   */
  public void write_short(short $djc_arg1) {
    try {
      if($djc_trace_58){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_short", new Object[]{new Short($djc_arg1)});
        TraceLog.setIndent(2);
      }
      try {
        super.write_short($djc_arg1);
      }
      finally {
        if($djc_trace_58)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_58)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_short", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_58)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_short");
  }

  /**
   * Traces the inherited write_short_array with the array reference and two boxed int bounds.
   */
  public void write_short_array(short[] $djc_arg1, int $djc_arg2, int $djc_arg3) {
    try {
      if($djc_trace_59){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_short_array", new Object[]{$djc_arg1, new Integer($djc_arg2), new Integer($djc_arg3)});
        TraceLog.setIndent(2);
      }
      try {
        super.write_short_array($djc_arg1, $djc_arg2, $djc_arg3);
      }
      finally {
        if($djc_trace_59)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_59)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_short_array", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_59)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_short_array");
  }

  /**
   * Traces the inherited write_string. The String is logged before the call runs, so a call that
   * fails still leaves its argument in the trace.
   */
  public void write_string(String $djc_arg1) {
    try {
      if($djc_trace_60){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_string", new Object[]{$djc_arg1});
        TraceLog.setIndent(2);
      }
      try {
        super.write_string($djc_arg1);
      }
      finally {
        if($djc_trace_60)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_60)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_string", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_60)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_string");
  }

  /**
   * Traces the inherited write_ulong. It takes a Java int like write_long, and the value is logged
   * as a signed Integer; for example, a bit pattern of all ones shows as -1.
   */
  public void write_ulong(int $djc_arg1) {
    try {
      if($djc_trace_61){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_ulong", new Object[]{new Integer($djc_arg1)});
        TraceLog.setIndent(2);
      }
      try {
        super.write_ulong($djc_arg1);
      }
      finally {
        if($djc_trace_61)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_61)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_ulong", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_61)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_ulong");
  }

  /**
   * Traces the inherited write_ulong_array, logged in the same way as write_long_array but under
   * its own flag.
   */
  public void write_ulong_array(int[] $djc_arg1, int $djc_arg2, int $djc_arg3) {
    try {
      if($djc_trace_62){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_ulong_array", new Object[]{$djc_arg1, new Integer($djc_arg2), new Integer($djc_arg3)});
        TraceLog.setIndent(2);
      }
      try {
        super.write_ulong_array($djc_arg1, $djc_arg2, $djc_arg3);
      }
      finally {
        if($djc_trace_62)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_62)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_ulong_array", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_62)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_ulong_array");
  }

  /**
   * Traces the inherited write_ulonglong. The Java long is logged as a signed Long, so values
   * above Long.MAX_VALUE appear negative.
   */
  public void write_ulonglong(long $djc_arg1) {
    try {
      if($djc_trace_63){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_ulonglong", new Object[]{new Long($djc_arg1)});
        TraceLog.setIndent(2);
      }
      try {
        super.write_ulonglong($djc_arg1);
      }
      finally {
        if($djc_trace_63)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_63)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_ulonglong", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_63)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_ulonglong");
  }

  /**
   * Traces the inherited write_ulonglong_array with a long array and two int bounds.
   */
  public void write_ulonglong_array(long[] $djc_arg1, int $djc_arg2, int $djc_arg3) {
    try {
      if($djc_trace_64){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_ulonglong_array", new Object[]{$djc_arg1, new Integer($djc_arg2), new Integer($djc_arg3)});
        TraceLog.setIndent(2);
      }
      try {
        super.write_ulonglong_array($djc_arg1, $djc_arg2, $djc_arg3);
      }
      finally {
        if($djc_trace_64)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_64)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_ulonglong_array", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_64)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_ulonglong_array");
  }

  /**
   * Traces the inherited write_ushort. The short is boxed as a signed Short, so 65535 as a bit
   * pattern is logged as -1.
   */
  public void write_ushort(short $djc_arg1) {
    try {
      if($djc_trace_65){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_ushort", new Object[]{new Short($djc_arg1)});
        TraceLog.setIndent(2);
      }
      try {
        super.write_ushort($djc_arg1);
      }
      finally {
        if($djc_trace_65)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_65)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_ushort", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_65)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_ushort");
  }

  /**
   * Traces the inherited write_ushort_array, logging the short array and its bounds.
   */
  public void write_ushort_array(short[] $djc_arg1, int $djc_arg2, int $djc_arg3) {
    try {
      if($djc_trace_66){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_ushort_array", new Object[]{$djc_arg1, new Integer($djc_arg2), new Integer($djc_arg3)});
        TraceLog.setIndent(2);
      }
      try {
        super.write_ushort_array($djc_arg1, $djc_arg2, $djc_arg3);
      }
      finally {
        if($djc_trace_66)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_66)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_ushort_array", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_66)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_ushort_array");
  }

  public void write_value(Serializable $djc_arg1) {
    throw new MethodNotImplementedException();
  }

  public void write_value(Serializable $djc_arg1, Class $djc_arg2) {
    throw new MethodNotImplementedException();
  }

  public void write_value(Serializable $djc_arg1, String $djc_arg2) {
    throw new MethodNotImplementedException();
  }

  public void write_value(Serializable $djc_arg1, BoxedValueHelper $djc_arg2) {
    throw new MethodNotImplementedException();
  }

  /**
   * Traces the inherited write_wchar. The char is boxed as a Character, as it is for write_char,
   * but under a separate flag.
   */
  public void write_wchar(char $djc_arg1) {
    try {
      if($djc_trace_67){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_wchar", new Object[]{new Character($djc_arg1)});
        TraceLog.setIndent(2);
      }
      try {
        super.write_wchar($djc_arg1);
      }
      finally {
        if($djc_trace_67)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_67)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_wchar", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_67)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_wchar");
  }

  /**
   * Traces the inherited write_wchar_array with the char array and two boxed int bounds.
   */
  public void write_wchar_array(char[] $djc_arg1, int $djc_arg2, int $djc_arg3) {
    try {
      if($djc_trace_68){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_wchar_array", new Object[]{$djc_arg1, new Integer($djc_arg2), new Integer($djc_arg3)});
        TraceLog.setIndent(2);
      }
      try {
        super.write_wchar_array($djc_arg1, $djc_arg2, $djc_arg3);
      }
      finally {
        if($djc_trace_68)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_68)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_wchar_array", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_68)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_wchar_array");
  }

  /**
   * Traces the inherited write_wstring. The String argument is logged as received and then passed
   * unchanged to the superclass.
   */
  public void write_wstring(String $djc_arg1) {
    try {
      if($djc_trace_69){
        TraceLog.enter("com.sybase.djc.rmi.iiop.CdrOutputStream.write_wstring", new Object[]{$djc_arg1});
        TraceLog.setIndent(2);
      }
      try {
        super.write_wstring($djc_arg1);
      }
      finally {
        if($djc_trace_69)
          TraceLog.setIndent(-2);
      }
    }
    catch(Throwable $djc_ex) {
      if($djc_trace_69)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.CdrOutputStream.write_wstring", $djc_ex);
      throw ExceptionUtil.rethrow($djc_ex);
    }
    if($djc_trace_69)
      TraceLog.exit("com.sybase.djc.rmi.iiop.CdrOutputStream.write_wstring");
  }
}
