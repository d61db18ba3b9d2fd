package oracle.sysman.ha.fabr.pojo.jaxb;

/**
 * Type of the BasicPassphrase element; the code reads none of its properties.
 */
public interface BasicPassphraseType {

}
