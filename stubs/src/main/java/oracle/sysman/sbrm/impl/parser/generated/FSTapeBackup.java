// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.sbrm.impl.parser.generated;

public class FSTapeBackup {
    private java.lang.Object encryptionOption = new oracle.sysman.sbrm.impl.parser.generated.EncryptionOption();
    private java.lang.Object expiration = new oracle.sysman.sbrm.impl.parser.generated.Expiration();
    private java.math.BigInteger priority;
    public FSTapeBackup() {}
    public oracle.sysman.sbrm.impl.parser.generated.EncryptionOption getEncryptionOption() { return (oracle.sysman.sbrm.impl.parser.generated.EncryptionOption) encryptionOption; }
    public oracle.sysman.sbrm.impl.parser.generated.Expiration getExpiration() { return (oracle.sysman.sbrm.impl.parser.generated.Expiration) expiration; }
    public java.lang.Object getPriority() { return priority; }
    public void setEncryptionOption(java.lang.Object encryptionOption) { this.encryptionOption = encryptionOption; }
    public void setExpiration(java.lang.Object expiration) { this.expiration = expiration; }
    public void setPriority(java.math.BigInteger priority) { this.priority = priority; }
}
