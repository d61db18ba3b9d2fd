package oracle.sysman.gcagent.sshclient;

/**
 * Key credential: a user signs in with a private key (and its public key); the private key is the security token.
 */
public class SSHKeysCredential implements SSHProcessBuilder.SSHCredential {
    private Object privateKey;
    private Object publicKey;
    private String username;

    public String getUsername() {
        return username;
    }

    public String getSecurityToken() {
        return privateKey == null ? null : privateKey.toString();
    }

    public boolean valid() {
        return username != null && privateKey != null;
    }

    public Object getPrivateKey() {
        return privateKey;
    }

    public Object getPublicKey() {
        return publicKey;
    }

    public void setPrivateKey(Object privateKey) {
        this.privateKey = privateKey;
    }

    public void setPublicKey(Object publicKey) {
        this.publicKey = publicKey;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
