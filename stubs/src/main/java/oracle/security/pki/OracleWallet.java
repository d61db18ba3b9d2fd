// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.security.pki;

public class OracleWallet {
    public OracleWallet() {}
    public oracle.security.pki.OracleSecretStore getSecretStore() { return new oracle.security.pki.OracleSecretStore(); }
    public void setWalletArray(java.io.FileInputStream fin, java.lang.Object a1) {}
}
