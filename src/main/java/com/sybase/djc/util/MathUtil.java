/*
 * Rounds a positive number up to the next multiple of factor, e.g. factor 8, number 13 gives 16;
 * factor 0 throws ArithmeticException.
 */
package com.sybase.djc.util;

public class MathUtil
{
  public static int makeDivisibleBy(int factor, int number)
  {
    int modulus = number % factor;
    if (modulus != 0)
      number += factor - modulus;
    return number;
  }

  public static long makeDivisibleBy(long factor, long number)
  {
    long modulus = number % factor;
    if (modulus != 0)
      number += factor - modulus;
    return number;
  }
}
