package oracle.sysman.emfa.model.swb;

public class CredentialReference {
    private Object credential;

    public Object getCredential() {
        return credential;
    }
}
