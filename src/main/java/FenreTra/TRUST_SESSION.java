package FenreTra;

/**
 * IDL Constant Declaration : FenreTra::TRUST_SESSION
 * @see FenreTra
 */
public interface TRUST_SESSION { int value = TRUST_NEVER.value + 1;};
