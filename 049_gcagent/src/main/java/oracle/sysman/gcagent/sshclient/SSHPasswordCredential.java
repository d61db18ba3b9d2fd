package oracle.sysman.gcagent.sshclient;

/**
 * Password credential: a user signs in with a password, which is the security token.
 */
public class SSHPasswordCredential implements SSHProcessBuilder.SSHCredential {
    private String password;
    private String username;

    public String getUsername() {
        return username;
    }

    public String getSecurityToken() {
        return password;
    }

    public boolean valid() {
        return username != null && password != null;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
