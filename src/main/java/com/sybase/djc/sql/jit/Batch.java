/*
 * Holds a batch key together with its statement list and set-action list in final fields, assigned
 * once by the constructor.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.util.FastArrayList;

public class Batch
{
    public final BatchKey key;
    public final FastArrayList statements;
    public final FastArrayList setActions;

    public Batch(
	BatchKey key,
	FastArrayList statements,
	FastArrayList setActions)
    {
	this.key = key;
	this.statements = statements;
	this.setActions = setActions;
    }
}
