// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.creds;

public class CredRowRecord {
    public CredRowRecord() {}
    public CredRowRecord(java.lang.String a0, java.lang.String userName) {}
    public java.lang.Object getCredentialSetColumn() { return null; }
    public java.lang.String getCredentialValue() { return null; }
    public void setCredentialSetColumn(java.lang.Object a0) {}
    public void setCredentialValue(java.lang.String a0) {}
}
