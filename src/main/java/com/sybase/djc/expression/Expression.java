package com.sybase.djc.expression;

import com.sybase.djc.SystemException;
import com.sybase.djc.properties.SystemProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

// -----------------------------------------------------------------------------
// --- expressions -------------------------------------------------------------
// -----------------------------------------------------------------------------

public class Expression {

// -----------------------------------------------------------------------------

public Function   _func;
/**
 * Public and mutable: the constructor may replace _args[1], and optimizeWithMap replaces the
 * arguments of a list operand.
 */
public Expression _args[];

private static boolean _debug = false;

// -----------------------------------------------------------------------------

public Expression(Function f, Expression xx[]) {
  // Binary expressions are rewritten here. LIKE and NOT_LIKE precompile constant patterns, and IN
  // and NOT_IN with a LIST right operand may turn the list into a map. Other arities are kept as
  // given.
  _func = f;
  _args = xx;

  if (f != null && xx != null && xx.length == 2) {
    
    final Expression y = _args[1];
  
    if (f.fn() != Function.LIKE && f.fn() != Function.NOT_LIKE) {
      // a list operand may be replaced by a lookup map
      if (_args[1]._func != null && _args[1]._func.fn() == Function.LIST) {
        final int fnid = f.fn();
        if (fnid == Function.IN || fnid == Function.NOT_IN)
          optimizeWithMap();
        }
      }
    else if (y._func != null && y._func.fn() == Function.ESCAPE) {
      // precompile a constant pattern with a constant escape
      final Expression z = y._args[0];
      final Expression t = y._args[1];
      if (z instanceof Constant && t instanceof Constant) {
        Constant p = (Constant)z;
        Constant q = (Constant)t;
        if (p._value instanceof StringValue && q._value instanceof StringValue) {
          try {
            // If building the PatternValue fails, the trace is printed and the uncompiled ESCAPE
            // operand stays in place.
            _args[1] = new Constant(new PatternValue(p._value, q._value));
            }
          catch (Exception e) {
            e.printStackTrace();
            }
          }
        }
      }
    else if (y instanceof Constant) {
      // precompile a constant pattern
      Constant c = (Constant)y;
      // Changes the Constant object itself, not the slot in _args, so every holder of that
      // Constant now sees a PatternValue.
      if (c._value instanceof StringValue) c._value = new PatternValue(c._value);
      }
    }
  }

// -----------------------------------------------------------------------------

public Value evaluate(final HashMap env) throws ErrorValue {
  return(evaluate(false, env));
  }

// -----------------------------------------------------------------------------

public Value evaluate(boolean debug, final HashMap env) throws ErrorValue {
  // RuntimeException and Error are printed, then rethrown unchanged; ErrorValue passes through
  // without a trace.
  try {
    if (debug) ExpressionLog.getInstance().debugEnterEvaluate(this);
    final Value result = _func.apply(debug, env, _args);
    if (debug) ExpressionLog.getInstance().debugExitEvaluate(this, result);
    return(result);
    }
  catch (RuntimeException x1) {
    x1.printStackTrace();
    throw(x1);
    }
  catch (Error x2) {
    x2.printStackTrace();
    throw(x2);
    }
  }

// -----------------------------------------------------------------------------

public static String evaluate(String text, final HashMap env) {
  // Replaces each ${...} in text with its evaluated value, then restarts the scan from the
  // beginning, so a value that yields ${...} is expanded again. A "${" with no later "}" ends the
  // scan and returns the text as it stands. Example: "x=${e}" with e evaluating to 5 gives "x=5".
  try {
    while (true) {
      int pos = text.indexOf("${");
      if (pos == -1) return(text);
      // The first '}' after "${" closes the expression, so braces cannot nest inside it.
      int end = text.indexOf('}', pos);
      if (end == -1) 
        return(text);
      String str = text.substring(pos + 2, end);
      // the second pass repeats a failed evaluation with debug output
      for (int k = 1; k <= 2; k++) 
        try {
          final boolean debug = k == 2;
          Expression tree = Parser.getInstance().parse(debug, str, Parser.DJC_EXPRESSION);
          str = tree.evaluate(debug, env).toString();
          break;
          }
        catch (ErrorValue error) {
          // A failure on the debug pass propagates and is wrapped below; success on either pass
          // stops the retry.
          if (k == 2) throw(error);
          }
      text = text.substring(0, pos) + str + text.substring(end + 1);
      }
    }
  catch (ErrorValue error) {
    // SystemException wraps the checked ErrorValue, so callers get no checked exception.
    throw(new SystemException(error));
    }
  }

// -----------------------------------------------------------------------------

public static String evaluateWithSystemProperties(String text) {
  return(evaluate(text, SystemProperties.getInstance()));
  }

// -----------------------------------------------------------------------------

public void visitAll(Visitor visitor) {
  // Pre-order: each node is visited before its arguments. Constants have null _args, so the
  // descent stops there.
  visitor.visit(this);
  if (_args != null) {
    int len = _args.length;
    for (int i = 0; i < len; i++)
      _args[i].visitAll(visitor);
    }
  }

// -----------------------------------------------------------------------------

public String oneTopic() {
  // Returns the string constant of the first EQ node whose left operand prints as topic,
  // searching AND arguments depth first. Returns null when none matches or the right operand is
  // not a string constant.
  if (_func != null) {
    final int fnid = _func.fn();
    if (_func.fn() == Function.EQ) {
      if (_args[0].toString().equals("topic")) {
        if (_args[1] instanceof Constant) {
          Constant c = (Constant)_args[1];
          if (c._value instanceof StringValue) {
            return(c._value.toString());
            }
          }
        }
      } 
    else if (fnid == Function.AND) {
      for (int i = 0; i < _args.length; i++) {
        String t = _args[i].oneTopic();
        if (t != null) return(t);
        }
      }
    }
  return(null);
  }

// -----------------------------------------------------------------------------

public boolean anyOther() {
  // False only for an EQ node that itself carries a topic; every other node, Constant included,
  // gives true.
  if (_func != null) {
    if (_func.fn() == Function.EQ) {
      return(oneTopic() == null);
      } else
      return(true);
    } else
    return(true);
  }

// -----------------------------------------------------------------------------

public String removeOneTopic() throws ErrorValue {
  // Without a topic the full text is returned, and a lone EQ topic node gives null. For AND,
  // topic-bearing arguments are reduced and reparsed, or dropped when they reduce to null. One
  // survivor is returned alone, several are rejoined under AND, and none gives null.
  if (oneTopic() == null)
    return(this.toString());
  if (anyOther()) {
    if (_func != null) {
      final int fnid = _func.fn();
      if (_func.fn() == Function.EQ) {
        return(this.toString());
        }
      else if (fnid == Function.AND) {
        ArrayList r = new ArrayList();
        for (int i = 0; i < _args.length; i++) {
          String t = _args[i].oneTopic();
          if (t == null)
            r.add(_args[i]);
          else {
            String s = _args[i].removeOneTopic();
            if (s != null) {
              Expression expr = Parser.getInstance().parse(s, Parser.JMS_SELECTOR);
              r.add(expr);
              }
            }
          }
        if (r.size() == 1) {
          Expression z = (Expression)r.get(0);
          return(z.toString());
          }
        else if (r.size() > 1) {
          Expression[] args = new Expression[r.size()];
          int j = 0;
          for (Iterator i=r.iterator(); i.hasNext(); ) {
            Expression s = (Expression)i.next();
            args[j] = s;
            j++;
            }
          Expression expr = new Expression(new Function(Function.AND), args);
          return(expr.toString());
          }
        }
      }
    return(null);
    } 
  else
    return(null);
  }

// -----------------------------------------------------------------------------

@Override
public String toString () { 
  // GET with one argument prints the raw string of its Constant, unquoted. Other unary forms
  // print the function before a parenthesised operand, binary forms print infix as "(a op b)", and
  // all others print prefix as "(op a b c)".
  if (_args.length == 1) {
    if (_func.fn() == Function.GET) {
      Constant c = (Constant)_args[0];
      return(((StringValue)c._value).toString()); 
      } 
    else {
      String s = _args[0].toString();
      if (!s.startsWith("("))
        s = "(" + s + ")";
      return(_func.toString() + s);
      }
    }
  else if (_args.length == 2)
    return("(" + _args[0] + " " + _func.toString() + " " + _args[1] + ")");
  else {
    String s = "(" + _func.toString();
    for (int i = 0; i < _args.length; i++)
      s += " " + _args[i].toString();
    return(s + ")");
    }
  }

// -----------------------------------------------------------------------------
// --- optimizeWithMap ---------------------------------------------------------
// -----------------------------------------------------------------------------

// replaces a list of more than three constants by a single lookup map
private void optimizeWithMap() {
  // Assumes _args[1] has arguments. The map is built completely before the swap, so a non-constant
  // element returns early and leaves the list untouched.
  int len = _args[1]._args.length;                         
  // Lists of three or fewer stay as they are; four constants give a map created with capacity 8.
  if (len > 3) {                                           
    HashMap map = new HashMap(2*len);
    for (int i = 0; i < len; i++) {
      Expression z = _args[1]._args[i];
      if (z instanceof Constant) {
        Constant c = (Constant)z;
        // String constants are keyed by their unquoted text and others by Constant.toString, so
        // the string '1' and a value printing as 1 share one key.
        if (c._value instanceof StringValue)
          map.put(c._value.toString(), Boolean.TRUE);
        else
          map.put(c.toString(), Boolean.TRUE);
        }
      else return;
      }
    _args[1]._args = new Expression[] { new StringMap(map) };
    }
  }

// -----------------------------------------------------------------------------
}
