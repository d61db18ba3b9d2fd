/*
 * Type contract holding a single PassphraseType child, set and read by accessor.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

public  interface UserSuppliedEncryptionType {

    public void setPassphrase(PassphraseType value);
    public PassphraseType getPassphrase();
}
