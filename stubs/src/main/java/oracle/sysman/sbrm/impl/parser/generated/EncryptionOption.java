// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser.generated;

public class EncryptionOption {
    public EncryptionOption() {}
    public java.lang.String getAlgorithm() { return null; }
    public java.lang.String getOption() { return null; }
    public oracle.sysman.sbrm.impl.parser.generated.Passphrase getPassphrase() { return new oracle.sysman.sbrm.impl.parser.generated.Passphrase(); }
    public void setAlgorithm(java.lang.String value) {}
    public void setOption(java.lang.String value) {}
    public void setPassphrase(java.lang.Object a0) {}
}
