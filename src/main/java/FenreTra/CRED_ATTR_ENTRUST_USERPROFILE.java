/*
 * Publishes CRED_ATTR_ENTRUST_USERPROFILE as the int constant value, 2, narrowed from a long
 * literal.
 */
package FenreTra;

public interface CRED_ATTR_ENTRUST_USERPROFILE
{
  public final static int value = (int) 2L;
}
