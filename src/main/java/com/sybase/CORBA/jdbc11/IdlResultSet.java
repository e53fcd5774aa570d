/*
 * Collects rows column by column into typed arrays and turns them into an IDL
 * TabularResults.ResultSet, optionally serializing each batch to a CORBA output stream. init reads
 * the JDBC metadata once to build the column descriptors and to allocate one array per column
 * whose element type matches the column's SQL type. Callers advance with next() and fill the
 * current row through the setXXX methods. Each setter validates the column index, caches the
 * column type, grows the array on demand and stores a converted value. getResultSet trims the
 * arrays to the row count held in _row, and done() serializes that result when a stream was given,
 * then starts a new batch over the same arrays.
 */
package com.sybase.CORBA.jdbc11;

import BCD.Decimal;

import MJD.Date;
import MJD.Time;
import MJD.Timestamp;

import TabularResults.ResultSetHelper;

import com.sybase.jaguar.sql.JServerResultSet;

import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

import org.omg.CORBA.portable.OutputStream;

/**
 * Accumulates rows in IDL ResultSets and writes them to a CORBA output stream.
 * The setXXX methods are supported only for those column types which have
 * IDL type representations.
 **/
public class IdlResultSet implements JServerResultSet {
  /**
   * Destination for done(); null when built without a stream, in which case done() writes nothing
   * and getResultSet is the only way to read the rows.
   */
  private OutputStream _output;

  private ResultSetMetaData _md;
  /**
   * Number of columns, from getColumnCount; valid column indexes are 1 to _count.
   */
  private int _count;
  /**
   * Column descriptors built once in init; getResultSet replaces their values and nulls on every
   * call, so repeated calls reuse these same objects.
   */
  private TabularResults.Column [] _columns;
  /**
   * One growable array per column, for example boolean[] for BIT or Decimal[] for BIGINT, DECIMAL
   * and NUMERIC; slot r holds row r of the current batch.
   */
  private Object _arrays [];  // array of primitive type arrays
  /**
   * Per-column null flags, empty until setNull is used on that column in the current batch.
   */
  private boolean [][] _nulls;
  /**
   * Index of the row being filled; -1 until the first next(), and read by getResultSet as the
   * number of rows.
   */
  private int _row;
  /**
   * SQL type of the column last passed to check, used by the setter switches and by bad().
   */
  private int _type;
  /**
   * Number of batches written by done().
   */
  private int _done;

  /**
   * Create an IdlResultSet specifying the OutputStream to write the serialized
   * IDL ResultSets to as rows are filled in and the ResultSetMetaData from
   * which to derive the IDL ResultSet metadata.  Note that the done () method
   * MUST be called before this IdlResultSet instance is discarded, otherwise
   * some rows will probably be lost.
   * @param output OutputStream to write serialized IDL ResultSets to.
   * @param md ResultSetMetaData to derive IDL ResultSet metadata from.
   * @throws SQLException
   */
  public IdlResultSet(OutputStream output, ResultSetMetaData md) throws SQLException {
    init(output, md);
  }

  /**
   * Create an IdlResultSet specifying the ResultSetMetaData from which to
   * derive the IDL ResultSet metadata.  Note that the done () method MUST be
   * called before this IdlResultSet instance is discarded, otherwise the IDL
   * ResultSet value will be lost.
   * @param md ResultSetMetaData to derive IDL ResultSet metadata from.
   * @throws SQLException
   */
  public IdlResultSet(ResultSetMetaData md) throws SQLException {
    // Without a stream, done() only resets the batch, so getResultSet must be called before it to
    // keep the rows.
    init(null, md);
  }

  /** Create an IdlResultSet from a JDBC ResultSet. **/
  public IdlResultSet(java.sql.ResultSet rs) throws SQLException {
    init(null, rs.getMetaData());
    // Moves _row from -1 to 0 before the first row is filled; the next() at the end of each loop
    // pass moves past the filled row, so after n rows _row equals n, the count getResultSet uses.
    next();
    int idx;

    while (rs.next()) {
      for (idx = 1; idx <= _count; idx++) {
        // The type picks the setter; the cases mirror init's allocation switch, so each accepted
        // type already has an array of the matching element type, and BIGINT goes through setLong
        // into a Decimal.
        int type = _md.getColumnType(idx);

        switch (type) {
          case Types.BIT:
            setBoolean(idx, rs.getBoolean(idx));
            break;
          case Types.TINYINT:
            setByte(idx, rs.getByte(idx));
            break;
          case Types.SMALLINT:
            setShort(idx, rs.getShort(idx));
            break;
          case Types.INTEGER:
            setInt(idx, rs.getInt(idx));
            break;
          case Types.BIGINT:
            setLong(idx, rs.getLong(idx));
            break;
          case Types.REAL:
            setFloat(idx, rs.getFloat(idx));
            break;
          case Types.FLOAT:
          case Types.DOUBLE:
            setDouble(idx, rs.getDouble(idx));
            break;
          case Types.DECIMAL:
          case Types.NUMERIC:
            // The scale comes from the metadata, so the BigDecimal read matches the column's
            // declared scale.
            setBigDecimal(idx, rs.getBigDecimal(idx, _md.getScale(idx)));
            break;
          case Types.CHAR:
          case Types.VARCHAR:
          case Types.LONGVARCHAR:
            setString(idx, rs.getString(idx));
            break;
          case Types.BINARY:
          case Types.VARBINARY:
          case Types.LONGVARBINARY:
            setBytes(idx, rs.getBytes(idx));
            break;
          case Types.DATE:
            setDate(idx, rs.getDate(idx));
            break;
          case Types.TIME:
            setTime(idx, rs.getTime(idx));
            break;
          case Types.TIMESTAMP:
            setTimestamp(idx, rs.getTimestamp(idx));
            break;
          default:
            throw new SQLException("IdlResultSet: type = " + _type);
        }

        // Primitive getters return 0 or false for SQL NULL, so wasNull is checked after the set
        // and setNull overwrites the slot and marks the flag; for object types the setter has
        // already called setNull on a null value, and this marks the same flag again.
        if (rs.wasNull()) {
          setNull(idx);
        }
      } // for

      next();
    } // while
  } // IdlResultSet

  /**
   * Builds the column descriptors and the empty per-column arrays from the metadata; any column
   * type outside the supported switch makes the constructor throw SQLException.
   */
  private void init(OutputStream output, ResultSetMetaData md) throws SQLException {
    _output = output;
    _md = md;
    _count = _md.getColumnCount();
    _columns = new TabularResults.Column[_count];
    _done = 0;

    TabularResults.Column column;
    String s;
    int attr, i, idx, type;

    // If one of the guarded metadata queries throws, its skip flag is set so that query is not
    // tried for later columns and its bit stays clear; isCurrency and isNullable are not guarded,
    // so their exceptions propagate out of init.
    boolean skipIsAutoIncrement = false;
    boolean skipIsCaseSensitive = false;
    boolean skipIsReadOnly = false;
    boolean skipIsSearchable = false;
    boolean skipIsSigned = false;
    boolean skipIsDefinitelyWritable = false;

    // Figure out column metadata ...

    for (i = 0; i < _count; i++) {
      idx = i + 1;
      column = new TabularResults.Column();
      _columns[i] = column;
      type = _md.getColumnType(idx);

      s = _md.getColumnName(idx);

      if (s == null) {
        s = "";
      }

      column.name = s;

      s = _md.getColumnLabel(idx);

      // The label is carried only when it differs from the column name; otherwise it is sent as an
      // empty string.
      if (s == null || s.equals(column.name)) {
        s = "";
      }

      column.label = s;
      // attr collects one bit per attribute as marked below and is stored in column.flags once the
      // width is known.
      attr = 0;

      try {
        if (!skipIsAutoIncrement && _md.isAutoIncrement(idx)) {
          attr |= 1; // auto increment
        }
      } catch (SQLException x) {
        skipIsAutoIncrement = true;
      }

      try {
        if (!skipIsCaseSensitive && _md.isCaseSensitive(idx)) {
          attr |= 2; // case sensitive
        }
      } catch (SQLException x) {
        skipIsCaseSensitive = true;
      }

      if (_md.isCurrency(idx)) {
        attr |= 4; // currency
      }

      int nulls = _md.isNullable(idx);

      // columnNullableUnknown matches neither branch, so neither bit 8 nor bit 0x10 is set.
      if (nulls == ResultSetMetaData.columnNoNulls) {
        attr |= 8; // not nullable
      } else if (nulls == ResultSetMetaData.columnNullable) {
        attr |= 0x10; // nullable
      }

      try {
        if (!skipIsReadOnly && _md.isReadOnly(idx)) {
          attr |= 0x20; // read only
        }
      } catch (SQLException x) {
        skipIsReadOnly = true;
      }

      try {
        if (!skipIsSearchable && _md.isSearchable(idx)) {
          attr |= 0x40; // searchable
        }
      } catch (SQLException x) {
        skipIsSearchable = true;
      }

      try {
        // The bit is inverted against the query: 0x80 is set when the column is not signed.
        if (!skipIsSigned && !_md.isSigned(idx)) {
          attr |= 0x80; // unsigned
        }
      } catch (SQLException x) {
        skipIsSigned = true;
      }

      try {
        if (!skipIsDefinitelyWritable && _md.isDefinitelyWritable(idx)) {
          attr |= 0x100; // definitely writable
        }
      } catch (SQLException x) {
        skipIsDefinitelyWritable = true;
      }

      column.scale = _md.getScale(idx);

      switch (type) {
        case Types.DECIMAL:
        case Types.NUMERIC:
          // Precision plus room for the sign and the decimal point.
          int width = _md.getPrecision(idx);

          // Example: precision 10, scale 2, signed gives width 10 + 1 + 1 = 12; an unsigned column
          // with scale 0 keeps width 10. If isSigned was skipped, 0x80 is clear and the sign
          // position is still counted.
          if ((attr & 0x80) == 0) {
            width++;
          }

          if (column.scale > 0) {
            width++;
          }

          column.width = width;
          break;
        default:
          column.width = _md.getColumnDisplaySize(idx);
          break;
      }

      column.flags = attr;
    } // for

    // Instantiate empty arrays.

    int len = 10;
    // Every column array starts with 10 slots; the typed accessors grow them when a row index
    // reaches the end.
    _arrays = new Object[_count];
    _nulls = new boolean[_count][];

    for (i = 0; i < _count; i++) {
      idx = i + 1;
      type = _md.getColumnType(idx);

      switch (type) {
        case Types.BIT:
          _arrays[i] = new boolean[len];
          break;
        case Types.TINYINT:
          _arrays[i] = new byte[len];
          break;
        case Types.SMALLINT:
          _arrays[i] = new short[len];
          break;
        case Types.INTEGER:
          _arrays[i] = new int[len];
          break;
        case Types.REAL:
          _arrays[i] = new float[len];
          break;
        case Types.BIGINT:
        // BIGINT shares the Decimal storage, which is why setLong converts through BigDecimal.
        case Types.DECIMAL:
        case Types.NUMERIC:
          _arrays[i] = new Decimal[len];
          break;
        case Types.FLOAT:
        case Types.DOUBLE:
          _arrays[i] = new double[len];
          break;
        case Types.CHAR:
        case Types.VARCHAR:
        case Types.LONGVARCHAR:
          _arrays[i] = new String[len];
          break;
        case Types.BINARY:
        case Types.VARBINARY:
        case Types.LONGVARBINARY:
          _arrays[i] = new byte[len][];
          break;
        case Types.DATE:
          _arrays[i] = new Date[len];
          break;
        case Types.TIME:
          _arrays[i] = new Time[len];
          break;
        case Types.TIMESTAMP:
          _arrays[i] = new Timestamp[len];
          break;
        default:
          throw new SQLException("IdlResultSet.init: type = " + type);
      } // switch

      // Null flags start empty and are only allocated when setNull is first called for the column.
      _nulls[i] = new boolean[0];
    } // for

    // No current row yet, so a caller must call next() before the first setXXX.
    _row = -1;
  } // init

  /** Return this as an IDL ResultSet. */
  public TabularResults.ResultSet getResultSet() throws SQLException {
    // Rows 0 to _row - 1 form the result; the slot at index _row is not included.
    int rowCount = _row;
    int idx, i, type;

    for (i = 0; i < _count; i++) {
      idx = i + 1;
      type = _md.getColumnType(idx);
      // A fresh Data value per column per call is attached to the shared descriptor, replacing any
      // earlier one.
      TabularResults.Data values = new TabularResults.Data();
      _columns[i].values = values;

      // Flag arrays longer than the row count are trimmed to exactly rowCount entries; an empty
      // array, meaning no setNull in this batch, and a shorter one are passed unchanged.
      if ((_nulls[i].length > 0) && (_nulls[i].length > rowCount)) {
        boolean [] p_nulls = new boolean[rowCount];
        System.arraycopy(_nulls[i], 0, p_nulls, 0, rowCount);
        _columns[i].nulls = p_nulls;
      } else {
        _columns[i].nulls = _nulls[i];
      }

      // rp refers to the same typed array just handed to values, so the single arraycopy below can
      // fill it whatever the element type.
      Object rp = null;

      switch (type) {
        case Types.BIT:
          boolean [] ba = new boolean[rowCount];
          values.booleanValues(ba);
          rp = ba;
          break;
        case Types.TINYINT:
          byte [] bt = new byte[rowCount];
          values.octetValues(bt);
          rp = bt;
          break;
        case Types.SMALLINT:
          short [] ss = new short[rowCount];
          values.shortValues(ss);
          rp = ss;
          break;
        case Types.INTEGER:
          int [] si = new int[rowCount];
          values.longValues(si);
          rp = si;
          break;
        case Types.REAL:
          float [] sf = new float[rowCount];
          values.floatValues(sf);
          rp = sf;
          break;
        case Types.BIGINT:
        case Types.DECIMAL:
        case Types.NUMERIC:
          Decimal [] bd = new Decimal[rowCount];
          values.decimalValues(type, bd);
          rp = bd;
          break;
        case Types.FLOAT:
        case Types.DOUBLE:
          double [] sd = new double[rowCount];
          values.doubleValues(type, sd);
          rp = sd;
          break;
        case Types.CHAR:
        case Types.VARCHAR:
        case Types.LONGVARCHAR:
          String [] ss2 = new String[rowCount];
          values.stringValues(type, ss2);
          rp = ss2;
          break;
        case Types.BINARY:
        case Types.VARBINARY:
        case Types.LONGVARBINARY:
          byte [][] bb = new byte[rowCount][];
          values.binaryValues(type, bb);
          rp = bb;
          break;
        case Types.DATE:
          Date [] sd2 = new Date[rowCount];
          values.dateValues(sd2);
          rp = sd2;
          break;
        case Types.TIME:
          Time [] st = new Time[rowCount];
          values.timeValues(st);
          rp = st;
          break;
        case Types.TIMESTAMP:
          Timestamp [] ts = new Timestamp[rowCount];
          values.timestampValues(ts);
          rp = ts;
          break;
        default:
          throw new SQLException("IdlResultSet.getResultSet: type = " + type);
      } // switch

      // Copies the first rowCount stored values of this column into the array referenced by rp.
      System.arraycopy(_arrays[i], 0, rp, 0, rowCount);
    } // for

    // The descriptors array itself is shared with this object, so later batches change the same
    // Column objects.
    return new TabularResults.ResultSet(rowCount, _columns);
  } // getResultSet

  /**
   * Returns the column's array, replacing it with one four times the current row index when _row
   * is past its end; for example at _row 10 with 10 slots it becomes 40 slots with rows 0 to 9
   * copied. Every typed accessor below follows this rule.
   */
  private boolean[] booleanArray(int idx) {
    boolean[] p = (boolean[]) _arrays[idx];

    // _row * 4 is never zero here, because growth only happens once _row reaches the initial 10
    // slots or more.
    if (_row >= p.length) {
      boolean[] tp = new boolean[_row * 4];
      System.arraycopy(p, 0, tp, 0, _row);
      p = tp;
      _arrays[idx] = p;
    }

    return p;
  }

  private byte[] byteArray(int idx) {
    byte[] p = (byte[]) _arrays[idx];

    if (_row >= p.length) {
      byte[] tp = new byte[_row * 4];
      System.arraycopy(p, 0, tp, 0, _row);
      p = tp;
      _arrays[idx] = p;
    }

    return p;
  }

  private short[] shortArray(int idx) {
    short[] p = (short[]) _arrays[idx];

    if (_row >= p.length) {
      short[] tp = new short[_row * 4];
      System.arraycopy(p, 0, tp, 0, _row);
      p = tp;
      _arrays[idx] = p;
    }

    return p;
  }

  private int[] intArray(int idx) {
    int[] p = (int[]) _arrays[idx];

    if (_row >= p.length) {
      int[] tp = new int[_row * 4];
      System.arraycopy(p, 0, tp, 0, _row);
      p = tp;
      _arrays[idx] = p;
    }

    return p;
  }

  private float[] floatArray(int idx) {
    float[] p = (float[]) _arrays[idx];

    if (_row >= p.length) {
      float[] tp = new float[_row * 4];
      System.arraycopy(p, 0, tp, 0, _row);
      p = tp;
      _arrays[idx] = p;
    }

    return p;
  }

  private double[] doubleArray(int idx) {
    double[] p = (double[]) _arrays[idx];

    if (_row >= p.length) {
      double[] tp = new double[_row * 4];
      System.arraycopy(p, 0, tp, 0, _row);
      p = tp;
      _arrays[idx] = p;
    }

    return p;
  }

  private Decimal[] decimalArray(int idx) {
    Decimal[] p = (Decimal[]) _arrays[idx];

    if (_row >= p.length) {
      Decimal[] tp = new Decimal[_row * 4];
      System.arraycopy(p, 0, tp, 0, _row);
      p = tp;
      _arrays[idx] = p;
    }

    return p;
  }

  /**
   * Declared as Object[] but the array is a String[]; callers only store String values into it.
   */
  private Object[] stringArray(int idx) {
    String[] p = (String[]) _arrays[idx];

    if (_row >= p.length) {
      String[] tp = new String[_row * 4];
      System.arraycopy(p, 0, tp, 0, _row);
      p = tp;
      _arrays[idx] = p;
    }

    return p;
  }

  private byte[][] binaryArray(int idx) {
    byte[][] p = (byte[][]) _arrays[idx];

    if (_row >= p.length) {
      byte[][] tp = new byte[_row * 4][];
      System.arraycopy(p, 0, tp, 0, _row);
      p = tp;
      _arrays[idx] = p;
    }

    return p;
  }

  private Date[] dateArray(int idx) {
    Date[] p = (Date[]) _arrays[idx];

    if (_row >= p.length) {
      Date[] tp = new Date[_row * 4];
      System.arraycopy(p, 0, tp, 0, _row);
      p = tp;
      _arrays[idx] = p;
    }

    return p;
  }

  private Time[] timeArray(int idx) {
    Time[] p = (Time[]) _arrays[idx];

    if (_row >= p.length) {
      Time[] tp = new Time[_row * 4];
      System.arraycopy(p, 0, tp, 0, _row);
      p = tp;
      _arrays[idx] = p;
    }

    return p;
  }

  private Timestamp[] timestampArray(int idx) {
    Timestamp[] p = (Timestamp[]) _arrays[idx];

    if (_row >= p.length) {
      Timestamp[] tp = new Timestamp[_row * 4];
      System.arraycopy(p, 0, tp, 0, _row);
      p = tp;
      _arrays[idx] = p;
    }

    return p;
  }

  /**
   * Converts the 1-based JDBC index to the 0-based array index, rejects indexes outside 1 to
   * _count, and caches the column type in _type for the caller's switch.
   */
  private int check(int idx) throws SQLException {
    int i = idx - 1;

    if (i < 0 || i >= _count) {
      throw new SQLException("Invalid column " + idx);
    }

    _type = _md.getColumnType(idx);
    return i;
  }

  /**
   * Always throws, naming the caller and the cached column type; the setters use it when a value's
   * Java type does not fit the column.
   */
  private void bad(String name) throws SQLException {
    throw new SQLException(name + ": type = " + _type);
  }

  /** Move the current row index to the next row. **/
  public boolean next() throws SQLException {
    if (_row == -1 && _done > 0) {
      throw new RuntimeException("TODO");
    }
    // Always returns true; there is no row limit, as the arrays grow when a row is written.
    _row++;
    return true;
  }

  /** Set the column value to SQL NULL. **/
  public void setNull(int idx) throws SQLException {
    // Records SQL NULL for the current row: the flag marks it and a placeholder fills the value
    // slot so the value array has an entry at that row.
    int i = check(idx);

    // Extend the null flags as needed.

    if (_row >= _nulls[i].length) {
      // Grows to four times the next row count; for example at _row 3 the flags become 16 entries,
      // with the new entries false.
      boolean[] tp = new boolean[(_row + 1) * 4];
      System.arraycopy(_nulls[i], 0, tp, 0, _nulls[i].length);

      for (int j = _nulls[i].length; j < tp.length; j++) {
        tp[j] = false;
      }

      _nulls[i] = tp;
    }

    _nulls[i][_row] = true;

    // Each placeholder matches the column's array type; readers should go by the null flag, not by
    // these values.
    switch (_type) {
      case Types.BIT:
        booleanArray(i)[_row] = false;
        break;
      case Types.TINYINT:
        byteArray(i)[_row] = 0;
        break;
      case Types.SMALLINT:
        shortArray(i)[_row] = 0;
        break;
      case Types.INTEGER:
        intArray(i)[_row] = 0;
        break;
      case Types.REAL:
        floatArray(i)[_row] = 0;
        break;
      case Types.BIGINT:
      case Types.DECIMAL:
      case Types.NUMERIC:
        decimalArray(i)[_row] = new Decimal(new byte[0]);
        break;
      case Types.FLOAT:
      case Types.DOUBLE:
        doubleArray(i)[_row] = 0;
        break;
      case Types.CHAR:
      case Types.VARCHAR:
      case Types.LONGVARCHAR:
        stringArray(i)[_row] = "";
        break;
      case Types.BINARY:
      case Types.VARBINARY:
      case Types.LONGVARBINARY:
        binaryArray(i)[_row] = new byte[0];
        break;
      case Types.DATE:
        dateArray(i)[_row] = new Date(0);
        break;
      case Types.TIME:
        timeArray(i)[_row] = new Time(0);
        break;
      case Types.TIMESTAMP:
        timestampArray(i)[_row] = new Timestamp(0, 0);
        break;
      default:
        throw new SQLException("setNull: type = " + _type);
    } // switch
  } // setNull

  /** Set the column value from a boolean. **/
  public void setBoolean(int idx, boolean x) throws SQLException {
    // Each typed setter accepts only the SQL types whose array holds its Java type and calls bad()
    // for any other type.
    int i = check(idx);

    switch (_type) {
      case Types.BIT:
        booleanArray(i)[_row] = x;
        break;
      default:
        bad("setBoolean");
    } // switch
  } // setBoolean

  /** Set the column value from a byte. **/
  public void setByte(int idx, byte x) throws SQLException {
    int i = check(idx);

    switch (_type) {
      case Types.TINYINT:
        byteArray(i)[_row] = x;
        break;
      default:
        bad("setByte");
    } // switch
  }

  /** Set the column value from a short. **/
  public void setShort(int idx, short x) throws SQLException {
    int i = check(idx);

    switch (_type) {
      case Types.SMALLINT:
        shortArray(i)[_row] = x;
        break;
      default:
        bad("setShort");
    } // switch
  }

  /** Set the column value from an int. **/
  public void setInt(int idx, int x) throws SQLException {
    int i = check(idx);

    switch (_type) {
      case Types.INTEGER:
        intArray(i)[_row] = x;
        break;
      default:
        bad("setInt");
    } // switch
  }

  /** Set the column value from a long. **/
  public void setLong(int idx, long x) throws SQLException {
    int i = check(idx);

    switch (_type) {
      case Types.BIGINT:
        // The long becomes a BigDecimal and then an IDL Decimal; a DATA_CONVERSION from the
        // conversion propagates unchanged.
        decimalArray(i)[_row] = IDL.getDecimal(new BigDecimal(x));
        break;
      default:
        bad("setLong");
    } // switch
  }

  /** Set the column value from a float. **/
  public void setFloat(int idx, float x) throws SQLException {
    int i = check(idx);

    switch (_type) {
      case Types.REAL:
        floatArray(i)[_row] = x;
        break;
      default:
        bad("setFloat");
    } // switch
  }

  /** Set the column value from a double. **/
  public void setDouble(int idx, double x) throws SQLException {
    int i = check(idx);

    switch (_type) {
      case Types.FLOAT:
      case Types.DOUBLE:
        doubleArray(i)[_row] = x;
        break;
      default:
        bad("setDouble");
    } // switch
  }

  /** Set the column value from a BigDecimal. **/
  public void setBigDecimal(int idx, BigDecimal x) throws SQLException {
    // Null routes to setNull; other values are converted to an IDL Decimal and stored in the
    // column's Decimal array.
    int i = check(idx);

    if (x == null) {
      setNull(idx);
    } else {
      decimalArray(i)[_row] = IDL.getDecimal(x);
    } // else
  }

  /** Same as setBigDecimal(). **/
  public void setNumeric(int idx, BigDecimal x) throws SQLException {
    // Delegates so NUMERIC and DECIMAL values go through the same conversion.
    setBigDecimal(idx, x);
  }

  /** Set the column value from a String. **/
  public void setString(int idx, String x) throws SQLException {
    int i = check(idx);

    // Null goes to setNull, which marks the flag and stores an empty string placeholder.
    if (x == null) {
      setNull(idx);
    } else {
      switch (_type) {
        case Types.CHAR:
        case Types.VARCHAR:
        case Types.LONGVARCHAR:
          stringArray(i)[_row] = x;
          break;
        default:
          bad("setString");
      } // switch
    } // else
  }

  /** Set the column value from a byte[]. **/
  public void setBytes(int idx, byte[] x) throws SQLException {
    int i = check(idx);

    if (x == null) {
      setNull(idx);
    } else {
      switch (_type) {
        case Types.BINARY:
        case Types.VARBINARY:
        case Types.LONGVARBINARY:
          // Stores the caller's array itself, so changing it afterwards changes this row's value.
          binaryArray(i)[_row] = x;
          break;
        default:
          bad("setBytes");
      } // switch
    } // else
  }

  /** Set the column value from a java.sql.Date. **/
  public void setDate(int idx, java.sql.Date x) throws SQLException {
    int i = check(idx);

    if (x == null) {
      setNull(idx);
    } else {
      switch (_type) {
        case Types.DATE:
          // Converted through IDL.getDate to the IDL Date form before storing.
          dateArray(i)[_row] = IDL.getDate(x);
          break;
        default:
          bad("setDate");
      } // switch
    } // else
  }

  /** Set the column value from a java.sql.Time. **/
  public void setTime(int idx, java.sql.Time x) throws SQLException {
    int i = check(idx);

    if (x == null) {
      setNull(idx);
    } else {
      switch (_type) {
        case Types.TIME:
          timeArray(i)[_row] = IDL.getTime(x);
          break;
        default:
          bad("setTime");
      } // switch
    } // else
  }

  /** Set the column value from a java.sql.Timestamp. **/
  public void setTimestamp(int idx, java.sql.Timestamp x) throws SQLException {
    int i = check(idx);

    if (x == null) {
      setNull(idx);
    } else {
      switch (_type) {
        case Types.TIMESTAMP:
          timestampArray(i)[_row] = IDL.getTimestamp(x);
          break;
        default:
          bad("setTimestamp");
      } // switch
    } // else
  }

  /** Not supported; always throws SQLException. **/
  public void setAsciiStream(int idx, java.io.InputStream x) throws SQLException {
    // Stream input is not accepted for any column type.
    bad("setAsciiStream");
  } // setAsciiStream

  /** Not supported; always throws SQLException. **/
  public void setBinaryStream(int idx, java.io.InputStream x) throws SQLException {
    bad("setBinaryStream");
  }

  /** Not supported; always throws SQLException. **/
  public void setObject(int idx, java.lang.Object x) throws SQLException {
    bad("setObject");
  }

  /** Return meta data describing this IdlResultSet. **/
  public ResultSetMetaData getMetaData() throws SQLException {
    // Returns the same metadata object given at construction or taken from the source ResultSet.
    return _md;
  }

  /** Return the column number corresponding to the specified column name. **/
  public int findColumn(String name) throws SQLException {
    // Compares names exactly with equals and returns the first matching 1-based index.
    for (int idx = 1; idx <= _count; idx++) {
      if (_md.getColumnName(idx).equals(name)) {
        return idx;
      }
    }

    throw new SQLException("findColumn: column '" + name + "' not found");
  }

  /** Write the accumulated rows to the output stream, if any, and reset the row index. **/
  public void done() throws SQLException {
    // The batch is serialized only when a stream was given; in both cases the row index and null
    // flags are reset below.
    if (_output != null) {
      ResultSetHelper.write(_output, getResultSet());
      // Counts written batches; next() reads this count.
      _done++;
    }

    // Resets to -1 so the next batch starts again at row 0 and reuses the same arrays, overwriting
    // earlier values. Null flags start empty again for the next batch.
    _row = -1;

    for (int i = 0; i < _count; i++) {
      _nulls[i] = new boolean[0];
    }
  }
}
