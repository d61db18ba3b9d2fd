// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.sbrm.impl.parser.generated;

public class DBDiskBackup {
    private java.lang.String encryptionOption;
    public DBDiskBackup() {}
    public java.lang.String getEncryptionOption() { return encryptionOption; }
    public java.lang.Object getType() { return null; }
    public void setEncryptionOption(java.lang.String value) { this.encryptionOption = value; }
}
