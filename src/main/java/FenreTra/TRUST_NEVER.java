package FenreTra;

/**
 * IDL Constant Declaration : FenreTra::TRUST_NEVER
 * @see FenreTra
 */
public interface TRUST_NEVER { int value = TRUST_ALWAYS.value + 1;};
