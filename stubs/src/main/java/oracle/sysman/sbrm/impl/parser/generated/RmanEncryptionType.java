// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.sbrm.impl.parser.generated;

public class RmanEncryptionType {
    private java.lang.String algorithm;
    private boolean useWalletEncryption;
    private java.lang.Object userSuppliedEncryption;
    public RmanEncryptionType() {}
    public java.lang.String getAlgorithm() { return algorithm; }
    public oracle.sysman.sbrm.impl.parser.generated.UserSuppliedEncryption getUserSuppliedEncryption() { return (oracle.sysman.sbrm.impl.parser.generated.UserSuppliedEncryption) userSuppliedEncryption; }
    public boolean isUseWalletEncryption() { return useWalletEncryption; }
    public void setAlgorithm(java.lang.String value) { this.algorithm = value; }
    public void setUseWalletEncryption(boolean value) { this.useWalletEncryption = value; }
    public void setUserSuppliedEncryption(java.lang.Object userSuppliedEncryption) { this.userSuppliedEncryption = userSuppliedEncryption; }
}
