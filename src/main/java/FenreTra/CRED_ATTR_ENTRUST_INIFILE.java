/*
 * Publishes CRED_ATTR_ENTRUST_INIFILE as the int constant value, 1, narrowed from a long literal.
 */
package FenreTra;

public interface CRED_ATTR_ENTRUST_INIFILE
{
  public final static int value = (int) 1L;
}
