package com.sybase.djc.expression;

import com.sybase.djc.util.JavaMethod;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Operator of an expression node, identified by one of the int constants below. apply() evaluates
 * the operand expressions and dispatches on that constant; toString() and getFunctionName() show
 * its symbol.
 */
public class Function {
  // TreeExpr Function Type constants
  // Modify the _nm table every you add a new constant

  /**
   * ADD is a constant for the TreeExpr type.
   */
  public final static int ADD = 1;

  /**
   * AND is a constant for the TreeExpr type.
   */
  public final static int AND = 2;

  /**
   * BETWEEN is a constant for the TreeExpr type.
   */
  public final static int BETWEEN = 3;

  /**
   * BIT_AND is a constant for the TreeExpr type.
   */
  public final static int BIT_AND = 4;

  /**
   * BIT_NOT is a constant for the TreeExpr type.
   */
  public final static int BIT_NOT = 5;

  /**
   * BIT_OR is a constant for the TreeExpr type.
   */
  public final static int BIT_OR = 6;

  /**
   * BIT_XOR is a constant for the TreeExpr type.
   */
  public final static int BIT_XOR = 7;

  /**
   * DEFINED is a constant for the TreeExpr type.
   */
  public final static int DEFINED = 8;

  /**
   * DIV is a constant for the TreeExpr type.
   */
  public final static int DIV = 9;

  /**
   * EQ is a constant for the TreeExpr type.
   */
  public final static int EQ = 10;

  /**
   * ESCAPE is a constant for the TreeExpr type.
   */
  public final static int ESCAPE = 11;

  /**
   * GE is a constant for the TreeExpr type.
   */
  public final static int GE = 12;

  /**
   * GET is a constant for the TreeExpr type.
   */
  public final static int GET = 13;

  /**
   * GT is a constant for the TreeExpr type.
   */
  public final static int GT = 14;

  /**
   * IN is a constant for the TreeExpr type.
   */
  public final static int IN = 15;

  /**
   * IS is a constant for the TreeExpr type.
   */
  public final static int IS = 16;

  /**
   * IS_NOT is a constant for the TreeExpr type.
   */
  public final static int IS_NOT = 17;

  /**
   * LE is a constant for the TreeExpr type.
   */
  public final static int LE = 18;

  /**
   * LIKE is a constant for the TreeExpr type.
   */
  public final static int LIKE = 19;

  /**
   * LIST is a constant for the TreeExpr type.
   */
  public final static int LIST = 20;

  /**
   * LSHIFT is a constant for the TreeExpr type.
   */
  public final static int LSHIFT = 21;

  /**
   * LT is a constant for the TreeExpr type.
   */
  public final static int LT = 22;

  /**
   * MOD is a constant for the TreeExpr type.
   */
  public final static int MOD = 23;

  /**
   * MUL is a constant for the TreeExpr type.
   */
  public final static int MUL = 24;

  /**
   * NE is a constant for the TreeExpr type.
   */
  public final static int NE = 25;

  /**
   * NEGATE is a constant for the TreeExpr type.
   */
  public final static int NEGATE = 26;

  /**
   * NOT is a constant for the TreeExpr type.
   */
  public final static int NOT = 27;

  /**
   * NOT_BETWEEN is a constant for the TreeExpr type.
   */
  public final static int NOT_BETWEEN = 28;

  /**
   * NOT_IN is a constant for the TreeExpr type.
   */
  public final static int NOT_IN = 29;

  /**
   * NOT_LIKE is a constant for the TreeExpr type.
   */
  public final static int NOT_LIKE = 30;

  /**
   * OR is a constant for the TreeExpr type.
   */
  public final static int OR = 31;

  /**
   * RSHIFT is a constant for the TreeExpr type.
   */
  public final static int RSHIFT = 32;

  /**
   * SUB is a constant for the TreeExpr type.
   */
  public final static int SUB = 33;

  /**
   * SUBSTR is a constant for the TreeExpr type.
   */
  public final static int SUBSTR = 34;

  /**
   * IF is a constant for the TreeExpr type.
   */
  public final static int IF = 35;

  /**
   * ELSE is a constant for the TreeExpr type.
   */
  public final static int ELSE = 36;

  /**
   * BETWEEN_AND is a constant for the TreeExpr type.
   */
  public final static int BETWEEN_AND = 37;

  /**
   * MEMBER is a constant for the TreeExpr type.
   */
  public final static int MEMBER = 38;

  /**
   * NOT_MEMBER is a constant for the TreeExpr type.
   */
  public final static int NOT_MEMBER = 39;

  /**
   * CONCAT is a constant for the TreeExpr type.
   */
  public final static int CONCAT = 40;

  /**
   * SUBSTRING is a constant for the TreeExpr type.
   */
  public final static int SUBSTRING = 41;

  /**
   * LENGTH is a constant for the TreeExpr type.
   */
  public final static int LENGTH = 42;

  /**
   * LOCATE is a constant for the TreeExpr type.
   */
  public final static int LOCATE = 43;

  /**
   * ABS is a constant for the TreeExpr type.
   */
  public final static int ABS = 44;

  /**
   * SQRT is a constant for the TreeExpr type.
   */
  public final static int SQRT = 45;

  /**
   * INVOKE is a constant for the TreeExpr type.
   */
  public final static int INVOKE = 46;

  /**
   * LOOKUP is a constant for the TreeExpr type.
   */
  public final static int LOOKUP = 47;

  /**
   * AVG is a constant for the TreeExpr type.
   */
  public final static int AVG = 48;

  /**
   * MIN is a constant for the TreeExpr type.
   */
  public final static int MIN = 49;

  /**
   * MAX is a constant for the TreeExpr type.
   */
  public final static int MAX = 50;

  /**
   * SUM is a constant for the TreeExpr type.
   */
  public final static int SUM = 51;

  /**
   * COUNT is a constant for the TreeExpr type.
   */
  public final static int COUNT = 52;

  /**
   * SQL_MOD is a constant for the TreeExpr type.
   */
  public final static int SQL_MOD = 53;

  /**
   * END is a constant for the TreeExpr type.
   */
  public final static int _END = 54;

  private int _fn;
  /**
   * Display names keyed by constant. Symbols are not unique: SUB and NEGATE are both "-", BIT_NOT
   * and SUBSTR are both "~", AND and BETWEEN_AND are both "AND". A name cannot be mapped back to a
   * single constant.
   */
  private static HashMap _nm;

  static {
    // _END has no entry, so its toString() is "fn=54" and getFunctionName() returns "".
    _nm = new HashMap();
    _nm.put(new Integer(ADD), "+");
    _nm.put(new Integer(AND), "AND");
    _nm.put(new Integer(BETWEEN), "BETWEEN");
    _nm.put(new Integer(BIT_AND), "&");
    _nm.put(new Integer(BIT_NOT), "~");
    _nm.put(new Integer(BIT_OR), "|");
    _nm.put(new Integer(BIT_XOR), "^");
    _nm.put(new Integer(DEFINED), "defined");
    _nm.put(new Integer(DIV), "/");
    _nm.put(new Integer(EQ), "=");
    _nm.put(new Integer(ESCAPE), "ESCAPE");
    _nm.put(new Integer(GE), ">=");
    _nm.put(new Integer(GET), "GET");
    _nm.put(new Integer(GT), ">");
    _nm.put(new Integer(IN), "IN");
    _nm.put(new Integer(IS), "IS");
    _nm.put(new Integer(IS_NOT), "IS NOT");
    _nm.put(new Integer(LE), "<=");
    _nm.put(new Integer(LIKE), "LIKE");
    _nm.put(new Integer(LIST), "LIST");
    _nm.put(new Integer(LSHIFT), "<<");
    _nm.put(new Integer(LT), "<");
    _nm.put(new Integer(MOD), "%");
    _nm.put(new Integer(MUL), "*");
    _nm.put(new Integer(NE), "<>");
    _nm.put(new Integer(NEGATE), "-");
    _nm.put(new Integer(NOT), "NOT");
    _nm.put(new Integer(NOT_BETWEEN), "NOT BETWEEN");
    _nm.put(new Integer(NOT_IN), "NOT IN");
    _nm.put(new Integer(NOT_LIKE), "NOT LIKE");
    _nm.put(new Integer(OR), "OR");
    _nm.put(new Integer(RSHIFT), ">>");
    _nm.put(new Integer(SUB), "-");
    _nm.put(new Integer(SUBSTR), "~");
    _nm.put(new Integer(IF), "?");
    _nm.put(new Integer(ELSE), ":");
    _nm.put(new Integer(BETWEEN_AND), "AND");
    _nm.put(new Integer(MEMBER), "MEMBER");
    _nm.put(new Integer(NOT_MEMBER), "NOT MEMBER");
    _nm.put(new Integer(CONCAT), "CONCAT");
    _nm.put(new Integer(SUBSTRING), "SUBSTRING");
    _nm.put(new Integer(LENGTH), "LENGTH");
    _nm.put(new Integer(LOCATE), "LOCATE");
    _nm.put(new Integer(ABS), "ABS");
    _nm.put(new Integer(SQRT), "SQRT");
    _nm.put(new Integer(INVOKE), "INVOKE");
    _nm.put(new Integer(LOOKUP), "LOOKUP");
    _nm.put(new Integer(AVG), "AVG");
    _nm.put(new Integer(MIN), "MIN");
    _nm.put(new Integer(MAX), "MAX");
    _nm.put(new Integer(SUM), "SUM");
    _nm.put(new Integer(COUNT), "COUNT");
    _nm.put(new Integer(SQL_MOD), "MOD");
  }

  /**
   * Leaves _fn at 0, which matches no constant. apply() then throws "apply: fn = 0", and
   * toString() gives "fn=0".
   */
  Function() {
    _fn = 0;
  }

  /**
   * Function constructor.
   * @param fn a int
   */
  public Function(int fn) {
    _fn = fn;
  }

  /**
   * Returns the Function Constant..
   * @return a int
   */
  public int fn() {
    return _fn;
  }

  /**
   * Throws ErrorValue unless there is exactly one operand.
   */
  private void unary(Expression[] exprs) throws ErrorValue {
    if (exprs.length != 1) {
      throw new ErrorValue(ExpressionLog.getInstance()
          .errorUnaryOperator(this, exprs.length));
    }
  }

  /**
   * Throws ErrorValue unless there are exactly two operands.
   */
  private void binary(Expression[] exprs) throws ErrorValue {
    if (exprs.length != 2) {
      throw new ErrorValue(ExpressionLog.getInstance()
          .errorBinaryOperator(this, exprs.length));
    }
  }

  // numeric functions
  private Value number(Number n1, Number n2) throws ErrorValue {
    Value z;

    if ((n1 instanceof Double) || (n1 instanceof Float) || (n2 instanceof Double) || (n2 instanceof Float)) {
      double x = n1.doubleValue();
      double y = n2.doubleValue();

      switch (_fn) {
      case LT:

        z = BooleanValue.valueOf((x < y));
        break;

      case LE:

        z = BooleanValue.valueOf(x <= y);
        break;

      case EQ:

        z = BooleanValue.valueOf(x == y);
        break;

      case NE:

        z = BooleanValue.valueOf(x != y);
        break;

      case GT:

        z = BooleanValue.valueOf(x > y);
        break;

      case GE:

        z = BooleanValue.valueOf(x >= y);
        break;

      // Both operands are truncated to long before shifting, so 2.9 << 1.5 computes 2 << 1 = 4.
      case LSHIFT:

        z = new NumericValue(new Long(((long) x << (long) y)));
        break;

      case RSHIFT:

        z = new NumericValue(new Long(((long) x >> (long) y)));
        break;

      case ADD:

        z = new NumericValue(new Double(x + y));
        break;

      case SUB:

        z = new NumericValue(new Double(x - y));
        break;

      case MUL:

        z = new NumericValue(new Double(x * y));
        break;

      case DIV:

        z = new NumericValue(new Double(x / y));
        break;

      default:

        throw new ErrorValue(ExpressionLog.getInstance()
            .errorIllegalOperands(this, n1, n2));
      }
    } else if ((n1 instanceof BigDecimal) || (n2 instanceof BigDecimal)) {
      // Goes through toString() so Long and BigDecimal operands convert to BigDecimal with their
      // exact digits.
      BigDecimal x = new BigDecimal(n1.toString());
      BigDecimal y = new BigDecimal(n2.toString());

      switch (_fn) {
      case LT:

        z = BooleanValue.valueOf(x.compareTo(y) == -1);
        break;

      case LE:

        z = BooleanValue.valueOf(x.compareTo(y) <= 0);
        break;

      case EQ:

        z = BooleanValue.valueOf(x.compareTo(y) == 0);
        break;

      case NE:

        z = BooleanValue.valueOf(x.compareTo(y) != 0);
        break;

      case GT:

        z = BooleanValue.valueOf(x.compareTo(y) > 0);
        break;

      case GE:

        z = BooleanValue.valueOf(x.compareTo(y) >= 0);
        break;

      case LSHIFT:

        z = new NumericValue(new Long(x.longValue() << y.longValue()));
        break;

      case RSHIFT:

        z = new NumericValue(new Long(x.longValue() >> y.longValue()));
        break;

      case ADD:

        z = new NumericValue(x.add(y));
        break;

      case SUB:

        z = new NumericValue(x.subtract(y));
        break;

      case MUL:

        z = new NumericValue(x.multiply(y));
        break;

      case DIV:

        // The result keeps the scale of x and rounds half-even. For example, 10 / 4 gives 2, not
        // 2.5. A zero divisor throws ArithmeticException, which apply() turns into an ErrorValue.
        z = new NumericValue(x.divide(y, BigDecimal.ROUND_HALF_EVEN));
        break;

      default:
        throw new ErrorValue(ExpressionLog.getInstance().errorIllegalOperands(this, n1, n2));
      }
    } else {
      // integer
      long x = n1.longValue();
      long y = n2.longValue();

      switch (_fn) {
      case LT:

        z = BooleanValue.valueOf(x < y);
        break;

      case LE:

        z = BooleanValue.valueOf(x <= y);
        break;

      case EQ:

        z = BooleanValue.valueOf(x == y);
        break;

      case NE:

        z = BooleanValue.valueOf(x != y);
        break;

      case GT:

        z = BooleanValue.valueOf(x > y);
        break;

      case GE:

        z = BooleanValue.valueOf(x >= y);
        break;

      case LSHIFT:

        // A long shift uses only the low 6 bits of the count, so 1 << 64 yields 1.
        z = new NumericValue(new Long((x << (int) y)));
        break;

      case RSHIFT:

        z = new NumericValue(new Long((x >> (int) y)));
        break;

      case ADD:

        z = new NumericValue(new Long(x + y));
        break;

      case SUB:

        z = new NumericValue(new Long(x - y));
        break;

      case MUL:

        z = new NumericValue(new Long(x * y));
        break;

      case DIV:

        // Truncates toward zero, so -7 / 2 = -3. A zero divisor throws ArithmeticException,
        // reported as ErrorValue by apply().
        z = new NumericValue(new Long(x / y));
        break;

      case MOD:

        z = new NumericValue(new Long(x % y));
        break;

      case BIT_AND:

        z = new NumericValue(new Long(x & y));
        break;

      case BIT_OR:

        z = new NumericValue(new Long(x | y));
        break;

      case BIT_XOR:

        z = new NumericValue(new Long(x ^ y));
        break;

      default:

        throw new ErrorValue(ExpressionLog.getInstance()
            .errorIllegalOperands(this, n1, n2));
      }
    }

    return z;
  }

  // string functions
  private Value string(String x, String y) throws ErrorValue {
    Value z;

    switch (_fn) {
    case LT:

      z = BooleanValue.valueOf(x.compareTo(y) < 0);
      break;

    case LE:

      z = BooleanValue.valueOf(x.compareTo(y) <= 0);
      break;

    case EQ:
      z = BooleanValue.valueOf(x.compareTo(y) == 0);
      break;

    case NE:
      z = BooleanValue.valueOf(x.compareTo(y) != 0);
      break;

    case GT:
      z = BooleanValue.valueOf(x.compareTo(y) > 0);
      break;

    case GE:
      z = BooleanValue.valueOf(x.compareTo(y) >= 0);
      break;

    case ADD:
      z = new StringValue(x + y);
      break;

    default:
      throw new ErrorValue(ExpressionLog.getInstance().errorIllegalOperands(this, x, y));
    }

    return z;
  }

  /**
   * Evaluates the operands for this operator. Most operators return NULL when an operand is NULL.
   * An ErrorValue passes through unchanged; any other Throwable is printed and rethrown as an
   * ErrorValue. If a case breaks out instead of returning, the final throw is reached.
   */
  public Value apply(boolean debug, HashMap env, Expression[] exprs) throws ErrorValue {
    try {
      switch (_fn) {
      case GET: {
        unary(exprs);

        Value name = exprs[0].evaluate(debug, env);
        String key = name.toString();
        Object value = env.get(key);

        // Falls back from ".name" to "name" only when ".name" itself is absent.
        if (value == null && key.startsWith(".")) {
          value = env.get(key.substring(1));
        }

        // Converts the raw environment object to a Value. Types not listed here become a
        // StringValue of their toString().
        if (value == null) {
          return new NullValue();
        } else if (value instanceof Boolean) {
          return BooleanValue.valueOf(((Boolean) value).booleanValue());
        } else if (value instanceof Number) {
          return new NumericValue((Number) value);
        } else if (value instanceof byte[]) {
          return new BinaryValue((byte[]) value);
        } else {
          return new StringValue(value.toString());
        }
      }

      // The first list item names a static method that takes one String[]. The remaining items'
      // toString() forms become that array. The method's result must be a String.
      case INVOKE: {
        unary(exprs);

        Value v1 = exprs[0].evaluate(debug, env);

        if (v1 instanceof ListValue) {
          ArrayList items = ((ListValue) v1).items();
          int n = items.size();

          if (n > 0) {
            String methodSig = ((Value) items.get(0)).toString() + "(java.lang.String[])";
            String[] parameters = new String[n - 1];

            for (int i = 1; i < n; i++) {
              parameters[i - 1] = ((Value) items.get(i)).toString();
            }

            String result = (String) JavaMethod.invokeStatic(methodSig, new Object[] { parameters });

            return new StringValue(result);
          }
        }

        // A non-list operand or an empty list lands on the final ErrorValue.
        break;
      }

      case LOOKUP: {
        unary(exprs);

        Value v1 = exprs[0].evaluate(debug, env);

        if (v1 instanceof ListValue) {
          ArrayList items = ((ListValue) v1).items();
          int n = items.size();

          if (n > 0) {
            // The first item is the table name. The remaining items are joined with "," and no
            // space; three items (t, a, b) give the key "a,b".
            String methodSig = "com.sybase.djc.sql.LookupTable.lookupStatic(java.lang.String, java.lang.String)";
            String lookupTable = ((Value) items.get(0)).toString();
            StringBuffer keyBuffer = new StringBuffer();
            for (int i = 1; i < n; i++) {
              if (i > 1) {
                keyBuffer.append(',');
              }

              keyBuffer.append(((Value) items.get(i)).toString());
            }

            Object parameters[] = new Object[] { lookupTable, keyBuffer.toString() };

            String result = (String) JavaMethod.invokeStatic(methodSig, parameters);

            return new StringValue(result);
          }
        }
        break;
      }

      // There is no arity check. Operands are evaluated in order, and zero operands give an empty
      // list.
      case LIST: {
        int n = exprs.length;
        ArrayList items = new ArrayList(n);

        for (int i = 0; i < n; i++) {
          items.add(exprs[i].evaluate(debug, env));
        }

        return new ListValue(items);
      }

      case IN:
      case NOT_IN: {
        binary(exprs);

        Value v1 = exprs[0].evaluate(debug, env);

        // A non-string left side yields NULL, not false.
        if (v1.isNull()) {
          return v1;
        } else if (!(v1 instanceof StringValue)) {
          return new NullValue();
        } else if (exprs[1]._args[0] instanceof StringMap) {
          StringMap map = (StringMap) exprs[1]._args[0];

          if (map.contains(v1)) {
            return BooleanValue.valueOf(_fn == IN);
          } else {
            return BooleanValue.valueOf(_fn != IN);
          }
        }

        Value v2 = exprs[1].evaluate(debug, env);

        if (v2.isNull()) {
          return v2;
        } else {
          // Each element goes through a fresh EQ, so numeric promotion and NULL rules match "=".
          // An element that yields NULL has booleanValue() false, so it never matches.
          Constant c1 = new Constant(v1);

          if (v2 instanceof ListValue) {
            ListValue lv = (ListValue) v2;
            ArrayList items = lv.items();
            int n = items.size();

            for (int i = 0; i < n; i++) {
              Value li = (Value) items.get(i);
              Expression[] vs = new Expression[] {
                  c1, new Constant(li)
              };
              Expression ce = new Expression(_eq, vs);

              if (ce.evaluate(debug, env).booleanValue()) {
                return BooleanValue.valueOf(_fn == IN);
              }
            }

            return BooleanValue.valueOf(_fn != IN);
          } else {
            // A single non-list right side is compared as one value.
            Expression[] vs = new Expression[] {
                c1, new Constant(v2)
            };
            boolean in = (new Expression(_eq, vs)).evaluate(debug, env).booleanValue();

            return BooleanValue.valueOf(_fn == IN ? in : !in);
          }
        }
      }

      case IF: {
        /**
         * (x > 0) ? "positive, positive" : "negative";
         */
        binary(exprs);

        // A NULL condition returns NULL without evaluating either branch.
        Value v1 = exprs[0].evaluate(debug, env);
        if (v1.isNull()) {
          return v1;
        } else {
          boolean cond;
          if (v1.isNumber()) {
            // Numbers are truncated to long first, so 0.5 counts as false.
            cond = v1.toNumber().longValue() != 0;
          } else {
            cond = v1.booleanValue();
          }

          Expression e2 = exprs[1];

          // The second operand must be an ELSE node with exactly two arguments. Only the chosen
          // branch is evaluated.
          if (e2._func != null && e2._func.fn() == Function.ELSE && e2._args.length == 2) {
            if (cond) {
              return e2._args[0].evaluate(debug, env);
            } else {
              return e2._args[1].evaluate(debug, env);
            }
          } else {
            throw new ErrorValue(ExpressionLog.getInstance().errorIllegalConditionalValues(e2));
          }
        }
      }

      case IS:
      case IS_NOT: {
        /**
         * Against NULL the nullness of the left side is tested,
         * otherwise the sides are compared with = or <>.
         */
        binary(exprs);

        Value v1 = exprs[0].evaluate(debug, env);
        // Both sides are always evaluated. When the right side is not NULL, a NULL left side gives
        // NULL through EQ or NE.
        Value v2 = exprs[1].evaluate(debug, env);

        if (v2.isNull()) {
          return BooleanValue.valueOf(_fn == IS && v1.isNull()
              || _fn == IS_NOT && !v1.isNull());
        } else {
          Expression ce = new Expression(_fn == IS ? _eq : _ne,
              new Expression[] {
                  new Constant(v1), new Constant(v2)
              });

          return ce.evaluate(debug, env);
        }
      }

      case BETWEEN:
      case NOT_BETWEEN: {
        binary(exprs);

        Value v1 = exprs[0].evaluate(debug, env);
        Expression e2 = exprs[1];
        Value lo = null;
        Value hi = null;

        // The right operand must be a BETWEEN_AND node with two arguments, and both bounds must be
        // numeric; otherwise this is an illegal-range error.
        if (e2._func != null && e2._func.fn() == BETWEEN_AND && e2._args.length == 2) {
          lo = e2._args[0].evaluate(debug, env);
          hi = e2._args[1].evaluate(debug, env);
        }

        // Bounds are inclusive, so 5 BETWEEN 1 AND 5 is true. A NULL left side makes GE and LE
        // NULL, and AND and NOT keep it NULL.
        if (lo != null && hi != null && lo.isNumber() && hi.isNumber()) {
          Expression[] v1_lo = new Expression[] {new Constant(v1), new Constant(lo)};
          Expression[] v1_hi = new Expression[] {new Constant(v1), new Constant(hi)};
          Expression v1_ge_lo = new Expression(_ge, v1_lo);
          Expression v1_le_hi = new Expression(_le, v1_hi);
          Expression[] lo_hi = new Expression[] {v1_ge_lo, v1_le_hi};
          Expression be = new Expression(_and, lo_hi);

          if (_fn == NOT_BETWEEN) {
            Expression[] bb = new Expression[] {be};
            be = new Expression(_not, bb);
          }

          return be.evaluate(debug, env);
        } else {
          throw new ErrorValue(ExpressionLog.getInstance().errorIllegalNumericRange(e2));
        }
      }

      case DEFINED: {
        unary(exprs);

        Value v1 = exprs[0].evaluate(debug, env);

        // Never returns NULL.
        return BooleanValue.valueOf( !v1.isNull());
      }

      // Accepts any number of operands and stops at the first true one, leaving later operands
      // unevaluated. Zero operands give false.
      case OR: {
        /**
         * TRUE OR NULL TRUE<br/>
         * FALSE OR NULL NULL<br/>
         */
        boolean result = false;
        boolean hasNull = false;

        for (int i = 0; i < exprs.length; i++) {
          Value v = exprs[i].evaluate(debug, env);

          if (v.isNull()) {
            hasNull = true;
          } else if (v.booleanValue()) {
            result = true;
            break;
          }
        }

        if (!result && hasNull) {
          return new NullValue();
        } else {
          return BooleanValue.valueOf(result);
        }
      }

      // Accepts any number of operands and stops at the first false one. Zero operands give true.
      case AND: {
        /**
         * TRUE AND NULL NULL<br/>
         * FALSE AND NULL FALSE<br/>
         */
        boolean result = true;
        boolean hasNull = false;

        for (int i = 0; i < exprs.length; i++) {
          Value v = exprs[i].evaluate(debug, env);

          if (v.isNull()) {
            hasNull = true;
          } else if (!v.booleanValue()) {
            result = false;
            break;
          }
        }

        if (result && hasNull) {
          return new NullValue();
        } else {
          return BooleanValue.valueOf(result);
        }
      }

      case NOT: {
        unary(exprs);

        Value v = exprs[0].evaluate(debug, env);

        if (v.isNull()) {
          return v;
        } else {
          return BooleanValue.valueOf(!v.booleanValue());
        }
      }

      case NEGATE: {
        unary(exprs);

        Value v3 = exprs[0].evaluate(debug, env);

        if (v3.isNull()) {
          return v3;
        } else {
          Number n1 = v3.toNumber();

          // Only Long and BigDecimal keep their type. An Integer 3 becomes the Double -3.0.
          if (n1 instanceof Long) {
            return new NumericValue(new Long(-n1.longValue()));
          } else if (n1 instanceof BigDecimal) {
            return new NumericValue(((BigDecimal) n1).negate());
          } else {
            return new NumericValue(new Double(-n1.doubleValue()));
          }
        }
      }

      case NE:
      case EQ:
      case LT:
      case LE:
      case GT:
      case GE:
      case ADD: {
        binary(exprs);

        Value v1 = exprs[0].evaluate(debug, env);
        Value v2 = exprs[1].evaluate(debug, env);

        if (v1.isNull()) {
          return v1;
        } else if (v2.isNull()) {
          return v2;
        } else if (v1.isNumber() && v2.isNumber()) {
          return number(v1.toNumber(), v2.toNumber());
        } else {
          return string(v1.toString(), v2.toString());
        }
      }

      case SUB:
      case MUL:
      case DIV:
      case LSHIFT:
      case RSHIFT:
      case MOD:
      case BIT_AND:
      case BIT_OR:
      case BIT_XOR: {
        binary(exprs);

        Value v1 = exprs[0].evaluate(debug, env);
        Value v2 = exprs[1].evaluate(debug, env);

        if (v1.isNull()) {
          return v1;
        } else if (v2.isNull()) {
          return v2;
        } else {
          // Non-numeric operands fail in toNumber() according to their Value type, such as
          // ListValue.
          return number(v1.toNumber(), v2.toNumber());
        }
      }

      case BIT_NOT: {
        unary(exprs);

        Value v1 = exprs[0].evaluate(debug, env);
        // There is no NULL check. NullValue.toNumber() is 0, so ~NULL is -1, and ~2.7 is ~2, which
        // is -3.
        Number n1 = v1.toNumber();

        return new NumericValue(new Long( ~n1.longValue()));
      }

      case LIKE:
      case NOT_LIKE: {
        binary(exprs);

        Value v1 = exprs[0].evaluate(debug, env);
        Value v2 = exprs[1].evaluate(debug, env);

        if (v1.isNull()) {
          return v1;
        } else if (v2.isNull()) {
          return v2;
        } else if (!(v1 instanceof StringValue)) {
          return new NullValue();
        } else {
          PatternValue pv;

          // The right side may be a PatternValue built by ESCAPE. A plain string is compiled into
          // a pattern on each call.
          if (v2 instanceof PatternValue) {
            pv = (PatternValue) v2;
          } else if (v2 instanceof StringValue) {
            pv = new PatternValue(v2);
          } else {
            throw new ErrorValue(ExpressionLog.getInstance().errorIllegalStringValue(v2));
          }

          BooleanValue b = pv.match(v1);

          if (_fn == NOT_LIKE) {
            b = BooleanValue.valueOf( !b.booleanValue());
          }

          return b;
        }
      }

      case ESCAPE: {
        binary(exprs);

        Value v1 = exprs[0].evaluate(debug, env);
        Value v2 = exprs[1].evaluate(debug, env);

        if (v1.isNull()) {
          return v1;
        } else if (v2.isNull()) {
          return v2;
        } else {
          // The pattern and escape value are combined for use as the right side of LIKE.
          return new PatternValue(v1, v2);
        }
      }
      }
    } catch (ErrorValue ev) {
      throw ev;
    } catch (Throwable ex) {
      ex.printStackTrace();
      throw new ErrorValue(ex.toString());
    }

    // Reached by constants with no case above, such as SUBSTR, MEMBER, the aggregates, ELSE and
    // BETWEEN_AND, and by INVOKE or LOOKUP without a non-empty list.
    throw new ErrorValue("apply: fn = " + _fn);
  }

  public String toString() {
    String name = (String) _nm.get(new Integer(_fn));

    // Unmapped constants print as "fn=N". getFunctionName() returns "" for them instead.
    return (name == null ? "fn=" + _fn : name);
  }

  /**
   * Returns the function name by function constant.
   * @param func a int
   * @return a {@link String} object.
   */
  public static String getFunctionName(int func) {
    String name = (String) _nm.get(new Integer(func));

    return (name == null ? "" : name);
  }

  /**
   * Helper operators shared by IN, IS and BETWEEN. Sharing works because _fn is set only by the
   * constructor.
   */
  private static Function _eq = new Function(EQ);
  private static Function _ne = new Function(NE);
  private static Function _ge = new Function(GE);
  private static Function _le = new Function(LE);
  private static Function _and = new Function(AND);
  private static Function _not = new Function(NOT);
}
