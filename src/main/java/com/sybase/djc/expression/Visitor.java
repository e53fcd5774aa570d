/*
 * Callback interface given each Expression that a traversal passes to visit.
 */
package com.sybase.djc.expression;

public interface Visitor
{
    public void visit(Expression e);
}
