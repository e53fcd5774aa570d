/*
 * Lists the attributes for ExpressionLog: one SharedObject entry, then one LogMethod entry for
 * each abstract method of ExpressionLog, each with a message template. The signature strings give
 * each method's full parameter types, and the ${...} placeholders use the parameter names written
 * in those strings.
 */
package com.sybase.djc.expression;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * The twelve LogMethod entries pair one for one with the twelve abstract methods. For example,
 * errorIllegalBooleanValue has the template illegal boolean value '${x}', where x is the rejected
 * text.
 */
public class ExpressionLog$SA extends AttributeFactory {

  //-- initialize static fields --------------------------------------------------

  public static final Attribute[] attributes = new Attribute[] {
    AttributeFactory.SharedObject(),
    AttributeFactory.LogMethod        ("debugEnterEvaluate(com.sybase.djc.expression.Expression expr)").message("evaluate: ${expr}"),
    AttributeFactory.LogMethod        ("debugExitEvaluate(com.sybase.djc.expression.Expression expr, com.sybase.djc.expression.Value value)").message("evaluate: ${expr} -> ${value}"),
    AttributeFactory.LogMethod        ("errorUnaryOperator(com.sybase.djc.expression.Function f, int n)").message("#arguments = ${n} for unary operator '${f}'"),
    AttributeFactory.LogMethod        ("errorBinaryOperator(com.sybase.djc.expression.Function f, int n)").message("#arguments = ${n} for binary operator '${f}'"),
    AttributeFactory.LogMethod        ("errorIllegalOperand(com.sybase.djc.expression.Function f, java.lang.Object x)").message("illegal operand '${x}' for '${f}'"),
    AttributeFactory.LogMethod        ("errorIllegalOperands(com.sybase.djc.expression.Function f, java.lang.Object x, java.lang.Object y)").message("illegal operands '${x}' and '${y}' for '${f}'"),
    AttributeFactory.LogMethod        ("errorIllegalBooleanValue(java.lang.Object x)").message("illegal boolean value '${x}'"),
    AttributeFactory.LogMethod        ("errorIllegalNumericValue(java.lang.Object x)").message("illegal numeric value '${x}'"),
    AttributeFactory.LogMethod        ("errorIllegalNumericRange(java.lang.Object x)").message("illegal numeric range '${x}'"),
    AttributeFactory.LogMethod        ("errorIllegalStringValue(java.lang.Object x)").message("illegal string value '${x}'"),
    AttributeFactory.LogMethod        ("errorIllegalPatternEscape(java.lang.String e)").message("illegal pattern escape '${e}'"),
    AttributeFactory.LogMethod        ("errorIllegalConditionalValues(java.lang.Object e)").message("illegal conditional values '${e}'"),
    };

  }
