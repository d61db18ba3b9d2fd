/*
 * Holds SSL key store settings for a server: whether a custom certificate is in use, two key store
 * mode names, and the location, type and pass phrase of a custom identity store and a custom trust
 * store, plus a private key alias and its pass phrase. It is a plain holder whose setters accept
 * any value, including null, and it does no validation or cross-field checks.
 */
package oracle.sysman.emfa.model.scaleOut;

public class KeyStoreInfo {
    /**
     * Starts false; nothing here clears or fills the custom store fields when this flag changes.
     */
    private boolean m_customCertificate = false;
    /**
     * These defaults stay in place until setKeyStore or setKeyStores replaces them. The two fields
     * are independent, so changing one leaves the other at its default.
     */
    private String m_keyStore = "CustomTrust";
    private String m_keyStores = "CustomIdentityAndCustomTrust";
    /**
     * The custom identity and trust fields start null and stay null unless a caller sets them.
     */
    private String m_custIdentityKeyStore;
    private String m_custIdentityKeyStoreType;
    private String m_custIdentityKeyStorePassPhrase;
    private String m_custTrustKeyStore;
    private String m_custTrustKeyStoreType;
    private String m_custTrustKeyStorePassPhrase;
    /**
     * Nothing here ties this alias to either the identity store or the trust store; the caller
     * decides which store it belongs to.
     */
    private String m_privateKeyStoreAlias;
    private String m_privateKeyStorePassPhrase;

    public KeyStoreInfo() {
    }

    public void setCustomCertificate(boolean customCertificate) {
        m_customCertificate = customCertificate;
    }

    public boolean isCustomCertificate() {
        return m_customCertificate;
    }

    public void setKeyStores(String keyStores) {
        m_keyStores = keyStores;
    }

    public String getKeyStores() {
        return m_keyStores;
    }

    public void setCustIdentityKeyStore(String custIdentityKeyStore) {
        m_custIdentityKeyStore = custIdentityKeyStore;
    }

    public String getCustIdentityKeyStore() {
        return m_custIdentityKeyStore;
    }

    public void setCustIdentityKeyStoreType(String custIdentityKeyStoreType) {
        m_custIdentityKeyStoreType = custIdentityKeyStoreType;
    }

    public String getCustIdentityKeyStoreType() {
        return m_custIdentityKeyStoreType;
    }

    public void setCustIdentityKeyStorePassPhrase(String custIdentityKeyStorePassPhrase) {
        m_custIdentityKeyStorePassPhrase = custIdentityKeyStorePassPhrase;
    }

    public String getCustIdentityKeyStorePassPhrase() {
        return m_custIdentityKeyStorePassPhrase;
    }

    public void setCustTrustKeyStore(String custTrustKeyStore) {
        m_custTrustKeyStore = custTrustKeyStore;
    }

    public String getCustTrustKeyStore() {
        return m_custTrustKeyStore;
    }

    public void setCustTrustKeyStoreType(String custTrustKeyStoreType) {
        m_custTrustKeyStoreType = custTrustKeyStoreType;
    }

    public String getCustTrustKeyStoreType() {
        return m_custTrustKeyStoreType;
    }

    public void setCustTrustKeyStorePassPhrase(String custTrustKeyStorePassPhrase) {
        m_custTrustKeyStorePassPhrase = custTrustKeyStorePassPhrase;
    }

    public String getCustTrustKeyStorePassPhrase() {
        return m_custTrustKeyStorePassPhrase;
    }

    public void setPrivateKeyStoreAlias(String privateKeyStoreAlias) {
        m_privateKeyStoreAlias = privateKeyStoreAlias;
    }

    public String getPrivateKeyStoreAlias() {
        return m_privateKeyStoreAlias;
    }

    public void setPrivateKeyStorePassPhrase(String privateKeyStorePassPhrase) {
        m_privateKeyStorePassPhrase = privateKeyStorePassPhrase;
    }

    public String getPrivateKeyStorePassPhrase() {
        return m_privateKeyStorePassPhrase;
    }

    public void setKeyStore(String keyStore) {
        m_keyStore = keyStore;
    }

    public String getKeyStore() {
        return m_keyStore;
    }
}
