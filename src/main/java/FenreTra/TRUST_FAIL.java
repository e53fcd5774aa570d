package FenreTra;

/**
 * IDL Constant Declaration : FenreTra::TRUST_FAIL
 * @see FenreTra
 */
public interface TRUST_FAIL { int value = TRUST_ONCE.value + 1;};
