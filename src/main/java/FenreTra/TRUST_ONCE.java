package FenreTra;

/**
 * IDL Constant Declaration : FenreTra::TRUST_ONCE
 * @see FenreTra
 */
public interface TRUST_ONCE { int value = 1;};
