package SelneLin;

/**
 * Flag bit 32768, one bit above FLUSH_MESSAGES.
 */
public interface JMS_PERSISTENT {

int value = 32768;
}  // interface JMS_PERSISTENT
