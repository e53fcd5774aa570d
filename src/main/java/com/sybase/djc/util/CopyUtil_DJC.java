/*
 * Final subclass of CopyUtil that adds no members of its own.
 */
package com.sybase.djc.util;

public final class CopyUtil_DJC extends CopyUtil
  {
  }
