// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the column and value it is made with or set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.creds;

public class CredRowRecord {
    private java.lang.Object credentialSetColumn;
    private java.lang.String credentialValue;
    public CredRowRecord() {}
    public CredRowRecord(java.lang.String credentialSetColumn, java.lang.String userName) { this.credentialSetColumn = credentialSetColumn; this.credentialValue = userName; }
    public java.lang.Object getCredentialSetColumn() { return credentialSetColumn; }
    public java.lang.String getCredentialValue() { return credentialValue; }
    public void setCredentialSetColumn(java.lang.Object credentialSetColumn) { this.credentialSetColumn = credentialSetColumn; }
    public void setCredentialValue(java.lang.String credentialValue) { this.credentialValue = credentialValue; }
}
