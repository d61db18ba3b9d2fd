// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.sbrm.impl.parser.generated;

public class UserSuppliedEncryption {
    private java.lang.Object passphrase = new oracle.sysman.sbrm.impl.parser.generated.Passphrase();
    public UserSuppliedEncryption() {}
    public oracle.sysman.sbrm.impl.parser.generated.Passphrase getPassphrase() { return (oracle.sysman.sbrm.impl.parser.generated.Passphrase) passphrase; }
    public void setPassphrase(java.lang.Object passphrase) { this.passphrase = passphrase; }
}
