// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.sbrm.impl.parser.generated;

public class EMCredentials {
    private java.lang.String credentialName;
    public EMCredentials() {}
    public java.lang.String getCredentialName() { return credentialName; }
    public void setCredentialName(java.lang.String credRefGuid) { this.credentialName = credRefGuid; }
}
