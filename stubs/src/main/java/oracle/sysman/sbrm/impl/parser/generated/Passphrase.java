// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.sbrm.impl.parser.generated;

public class Passphrase {
    private java.lang.Object eMCredentials = new oracle.sysman.sbrm.impl.parser.generated.EMCredentials();
    public Passphrase() {}
    public oracle.sysman.sbrm.impl.parser.generated.EMCredentials getEMCredentials() { return (oracle.sysman.sbrm.impl.parser.generated.EMCredentials) eMCredentials; }
    public void setEMCredentials(java.lang.Object eMCredentials) { this.eMCredentials = eMCredentials; }
}
