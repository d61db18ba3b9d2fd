package oracle.sysman.emfa.model.swb;

public class DbCredsSegmentBean {
    private CredentialReference credentialReference;

    public CredentialReference getCredentialReference() {
        return credentialReference;
    }
}
