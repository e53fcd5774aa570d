package SelneLin;

/**
 * Constant holder for a short value of 3; nothing in these files reads it.
 */
public interface DISCARDED_MESSAGES {

short value = 3;
}  // interface DISCARDED_MESSAGES
