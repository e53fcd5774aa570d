package SelneLin;

/* application wants to mirror its peers */
public interface MIRROR_PEERS
{
  /**
   * Value 4096 is a single bit that can be combined with LOCAL_SERVER.
   */
  public static final int value = (int)(4096);
}
