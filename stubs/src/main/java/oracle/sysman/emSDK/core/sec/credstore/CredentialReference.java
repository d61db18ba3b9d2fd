// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.credstore;

public class CredentialReference {
    public CredentialReference() {}
    public oracle.sysman.emSDK.core.sec.credstore.EMCredential getCredential() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredential(); }
}
