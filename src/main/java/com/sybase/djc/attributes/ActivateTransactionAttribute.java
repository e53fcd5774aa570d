package com.sybase.djc.attributes;

/** Activate Current Transaction on Thread
  * This attribute causes a call to
  * com.sybase.djc.ots.transaction.TxnObjectManager.getInstance().resumeTransactionOnThread()
  * with the component's transaction id before each method of this component class
  * whose name does not start with '$'.
  * When the method finishes, another call to
  * com.sybase.djc.ots.transaction.TxnObjectManager.getInstance().resumeTransactionOnThread()
  * restores the previously active transaction.
  *
  * @attributeType Class
  */
public class ActivateTransactionAttribute extends AttributeWithCompiler
{
    public ActivateTransactionAttribute()
    {}
}
