/*
 * An abstract logging and message component for expression evaluation. The debug methods trace
 * entry to and exit from evaluate, and the error methods return message text that callers wrap in
 * ErrorValue, as BooleanValue does.
 */
package com.sybase.djc.expression;

import com.sybase.djc.Component;

public abstract class ExpressionLog {
    public static final Component component = new Component(ExpressionLog.class);
    /**
     * Each call asks component for its instance and casts it, so that instance must be an
     * ExpressionLog or the cast throws.
     */
    public static ExpressionLog getInstance() { return((ExpressionLog)component.getInstance()); }

    public abstract void   debugEnterEvaluate     (Expression expr);
    public abstract void   debugExitEvaluate      (Expression expr, Value value);

    public abstract String errorUnaryOperator     (Function x, int n);
    public abstract String errorBinaryOperator    (Function x, int n);
    public abstract String errorIllegalOperand    (Function x, Object y);
    public abstract String errorIllegalOperands   (Function x, Object y, Object z);
    public abstract String errorIllegalBooleanValue(Object x);
    public abstract String errorIllegalNumericValue(Object x);
    public abstract String errorIllegalNumericRange(Object x);
    public abstract String errorIllegalStringValue(Object x);
    public abstract String errorIllegalPatternEscape(String e);
    public abstract String errorIllegalConditionalValues(Object e);
    }
