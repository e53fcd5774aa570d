package SelneLin;

/**
 * The value 16384 is a single bit, so it can be combined with other flag constants.
 */
public interface FLUSH_MESSAGES {

int value = 16384;
}  // interface FLUSH_MESSAGES
