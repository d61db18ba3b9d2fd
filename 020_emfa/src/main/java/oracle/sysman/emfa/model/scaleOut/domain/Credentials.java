package oracle.sysman.emfa.model.scaleOut.domain;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;

public class Credentials {
    private EMCredentialReference credentialReference;
    private String password;
    private String username;

    public EMCredentialReference getCredentialReference() {
        return credentialReference;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public void setCredentialReference(EMCredentialReference credentialReference) {
        this.credentialReference = credentialReference;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
