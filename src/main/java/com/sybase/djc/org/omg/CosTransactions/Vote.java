/*
 * Enumeration of the three participant votes as shared instances, each carrying its integer
 * ordinal. The private constructor means from_int can only return one of these three constants.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class Vote
  implements IDLEntity
{
  /**
   * Ordinal sent on the wire: 0, 1 or 2.
   */
  private int _enum;
  private Vote(int _value)
    {
      _enum = _value;
    }
  public int value()
    {
      return _enum;
    }
  public static final int _VoteCommit = 0;
  public static final Vote VoteCommit = new Vote(_VoteCommit);
  public static final int _VoteRollback = 1;
  public static final Vote VoteRollback = new Vote(_VoteRollback);
  public static final int _VoteReadOnly = 2;
  public static final Vote VoteReadOnly = new Vote(_VoteReadOnly);

  /**
   * Maps a wire ordinal back to its shared instance, so comparing with == works. For example 2
   * gives VoteReadOnly, while 3 or -1 raises BAD_PARAM.
   */
  public static Vote from_int(int _value)
    {
      switch (_value)
        {
        case 0:
            return VoteCommit;
        case 1:
            return VoteRollback;
        case 2:
            return VoteReadOnly;
        default:
          throw new BAD_PARAM ();
        }
    }
}
