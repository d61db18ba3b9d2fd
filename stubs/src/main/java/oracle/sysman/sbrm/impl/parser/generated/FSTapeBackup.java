// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser.generated;

public class FSTapeBackup {
    public FSTapeBackup() {}
    public oracle.sysman.sbrm.impl.parser.generated.EncryptionOption getEncryptionOption() { return new oracle.sysman.sbrm.impl.parser.generated.EncryptionOption(); }
    public oracle.sysman.sbrm.impl.parser.generated.Expiration getExpiration() { return new oracle.sysman.sbrm.impl.parser.generated.Expiration(); }
    public java.lang.Object getPriority() { return null; }
    public void setEncryptionOption(java.lang.Object a0) {}
    public void setExpiration(java.lang.Object a0) {}
    public void setPriority(java.math.BigInteger a0) {}
}
