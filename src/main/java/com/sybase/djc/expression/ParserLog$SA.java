/*
 * Declares the attributes for ParserLog as one static array: a SharedObject entry, then one
 * LogMethod entry for each of ParserLog's abstract methods, each carrying a message template.
 * Every signature string repeats the method's parameter types and names as ParserLog declares
 * them. Each ${...} placeholder names one of those parameters. The debug templates match the text
 * that ParserLog_DJC builds literally with FormatBuffer. Its error methods fetch their text from a
 * LogMessageBundle under keys of the form ParserLog class name plus method name.
 */
package com.sybase.djc.expression;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ParserLog$SA extends AttributeFactory
{
    /**
     * The methods appear in the same alphabetical order as their declarations in ParserLog. A
     * method with no parameters, such as errorMissingExpression, has a template with no
     * placeholders.
     */
    public static final Attribute[] attributes = new Attribute[] {
        SharedObject(),

        LogMethod("debugEnterReduce(com.sybase.djc.expression.Stack stack)")
            .message("enter reduce: stack = ${stack}"),

        LogMethod("debugExitReduce(com.sybase.djc.expression.Stack stack)")
            .message("exit reduce: stack = ${stack}"),

        LogMethod("debugToken(java.lang.String token)")
            .message("token = ${token}"),

        LogMethod("errorIllegalEscapeCharacter(java.lang.String c)")
            .message("illegal escape character: ${c}"),

        LogMethod("errorIllegalExpression(java.lang.Object x)")
            .message("illegal expression: ${x}"),

        LogMethod("errorIllegalGrammar(int type)")
            .message("illegal grammar '${type}'"),

        LogMethod("errorIllegalIdentifier(java.lang.String id)")
            .message("illegal identifier '${id}'"),

        LogMethod("errorIllegalIdentifierStart(java.lang.String id)")
            .message("illegal identifier start character in '${id}'"),

        LogMethod("errorIllegalNumericOperand(com.sybase.djc.expression.Function f, java.lang.Object x)")
            .message("illegal numeric value '${x}' for '${f}'"),

        LogMethod("errorIllegalNumericValue(java.lang.Object x)")
            .message("illegal numeric value '${x}'"),

        LogMethod("errorIllegalOperand(com.sybase.djc.expression.Function f, java.lang.Object x)")
            .message("illegal operand '${x}' for '${f}'"),

        LogMethod("errorIllegalOperands(com.sybase.djc.expression.Function f, java.lang.Object x, java.lang.Object y)")
            .message("illegal operands '${x}' and '${y}' for '${f}'"),

        LogMethod("errorIllegalOperator(java.lang.String f)")
            .message("illegal operator '${f}'"),

        LogMethod("errorMissingExpression()")
            .message("missing expression"),

        LogMethod("errorMissingOperand(com.sybase.djc.expression.Function f)")
            .message("missing operand for '${f}'"),

        LogMethod("errorMissingOperand1(com.sybase.djc.expression.Function f)")
            .message("missing operand 1 for '${f}'"),

        LogMethod("errorMissingOperand2(com.sybase.djc.expression.Function f)")
            .message("missing operand 2 for '${f}'"),

        LogMethod("errorReduceFailed(com.sybase.djc.expression.Stack stack)")
            .message("reduce failed: stack = ${stack}"),
 };
}
