package FenreTra;

/**
 * IDL Constant Declaration : FenreTra::TRUST_FAIL_SESSION
 * @see FenreTra
 */
public interface TRUST_FAIL_SESSION { int value = TRUST_SESSION.value + 1;};
