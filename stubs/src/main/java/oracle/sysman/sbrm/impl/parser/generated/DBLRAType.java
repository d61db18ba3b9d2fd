// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.sbrm.impl.parser.generated;

public class DBLRAType {
    private java.lang.String encryptionOption;
    public DBLRAType() {}
    public java.lang.String getEncryptionOption() { return encryptionOption; }
    public void setEncryptionOption(java.lang.String value) { this.encryptionOption = value; }
}
