package FenreTra;

/**
 * IDL Constant Declaration : FenreTra::TRUST_ALWAYS
 * @see FenreTra
 */
public interface TRUST_ALWAYS { int value = TRUST_FAIL.value + 1;};
