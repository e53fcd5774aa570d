/*
 * Declares the logging contract of the expression parser. There are three debug methods that
 * return nothing, and error methods that return their message text so callers can reuse it after
 * logging. getInstance hands out the instance held by a Component built for this class.
 * ParserLog_DJC is the concrete subclass shown.
 */
package com.sybase.djc.expression;

import com.sybase.djc.Component;

public abstract class ParserLog
{
    /**
     * Built once for ParserLog.class and shared by every caller of getInstance.
     */
    public static final Component component = new Component(ParserLog.class);

    /**
     * Casts whatever the component returns; a different type there would throw ClassCastException.
     */
    public static ParserLog getInstance()
    {
        return (ParserLog) component.getInstance();
    }

    public ParserLog()
    {}

    public abstract void debugEnterReduce(Stack stack);

    public abstract void debugExitReduce(Stack stack);

    public abstract void debugToken(String token);

    /**
     * Every error method returns the formatted message, so a caller can both log a problem and use
     * the same text.
     */
    public abstract String errorIllegalEscapeCharacter(String c);

    public abstract String errorIllegalExpression(Object x);

    public abstract String errorIllegalGrammar(int type);

    public abstract String errorIllegalIdentifier(String id);

    public abstract String errorIllegalIdentifierStart(String id);

    public abstract String errorIllegalNumericOperand(Function f, Object x);

    public abstract String errorIllegalNumericValue(Object x);

    public abstract String errorIllegalOperand(Function f, Object x);

    public abstract String errorIllegalOperands(Function f, Object x, Object y);

    public abstract String errorIllegalOperator(String f);

    public abstract String errorMissingExpression();

    public abstract String errorMissingOperand(Function f);

    public abstract String errorMissingOperand1(Function f);

    public abstract String errorMissingOperand2(Function f);

    public abstract String errorReduceFailed(Stack stack);

}
