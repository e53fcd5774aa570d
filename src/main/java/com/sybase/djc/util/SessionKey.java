package com.sybase.djc.util;

import java.io.Serializable;

/**
 * @field=cid@type=long@comment=Constant 48 bits per cluster
 * @field=pid@type=long@comment=Constant 48 bits per process
 * @field=tid@type=long@comment=Time in milliseconds (48 bits)
 * @field=uid@type=long@comment=Unique 48 bits
 * 
 * @comment=A session key made of four 48-bit parts
 */
public class SessionKey implements Serializable
{
   //@field=cid@comment=Constant 48 bits per cluster
   public long cid;

   //@field=pid@comment=Constant 48 bits per process
   public long pid;

   //@field=tid@comment=Time in milliseconds (48 bits)
   public long tid;

   //@field=uid@comment=Unique 48 bits
   public long uid;

   //@constructor=default
   //@comment=Default constructor
   public SessionKey()
   {
      cid = ProcessInfo.getClusterID48Bits();
      pid = ProcessInfo.getProcessID48Bits();
      tid = ProcessInfo.getTimeMS48Bits();
      uid = ProcessInfo.getUniqueID48Bits();
   }

   //@constructor=long,long,long,long
   //@comment=Full constructor
   public SessionKey(long cid, long pid, long tid, long uid)
   {
      this.cid = cid;
      this.pid = pid;
      this.tid = tid;
      this.uid = uid;
   }

   //@constructor=byte[]
   //@comment=Construct from 24-byte key
   public SessionKey(byte[] key)
   {
      // Exactly 24 bytes are accepted: four 48-bit fields of 6 bytes each, at offsets 0, 6, 12 and
      // 18.
      if (key.length != 24) throw new IllegalArgumentException("key.length = " + key.length);
      cid = BigEndian.get48BitLong(key, 0);
      pid = BigEndian.get48BitLong(key, 6);
      tid = BigEndian.get48BitLong(key, 12);
      uid = BigEndian.get48BitLong(key, 18);
   }

   //@method=getBytes@type=byte[]
   //@comment=Get 24-byte key
   public byte[] getBytes()
   {
      byte[] key = new byte[24];
      // The layout must match the byte[] constructor so that new SessionKey(k.getBytes()) equals
      // k.
      BigEndian.set48BitLong(key, 0, cid);
      BigEndian.set48BitLong(key, 6, pid);
      BigEndian.set48BitLong(key, 12, tid);
      BigEndian.set48BitLong(key, 18, uid);
      return key;
   }
   
   //@method=hashCode@type=int@comment=Hashcode depends on uid only
   public int hashCode()
   {
      // Only the low 32 bits of uid are used; keys equal in all four fields always hash alike,
      // which is consistent with equals.
      return (int)uid;
   }

   //@method=equals@type=boolean
   public boolean equals(Object thatObject)
   {
      if (thatObject == null || !(thatObject instanceof SessionKey))
      {
         return false;
      }
      SessionKey that = (SessionKey)thatObject;
      return cid == that.cid && pid == that.pid && tid == that.tid
            && uid == that.uid;
   }
   
   //@method=toString@type=String
   public String toString()
   {
      return "SessionKey:" + cid + "." + pid + "." + tid + "." + uid;
   }
}
