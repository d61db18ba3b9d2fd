// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.auth;

public class TMAuthScheme {
    public TMAuthScheme() {}
    public java.util.Map<java.lang.String, java.lang.String> getAttributes() { return new java.util.HashMap<>(); }
    public java.lang.Object getCredType() { return null; }
    public oracle.sysman.emSDK.agent.auth.TMPDPOptions getPDPOptions() { return new oracle.sysman.emSDK.agent.auth.TMPDPOptions(); }
    public oracle.sysman.emSDK.agent.auth.TMSSHHostInfo getSshHostInfo() { return new oracle.sysman.emSDK.agent.auth.TMSSHHostInfo(); }
    public void setPDPOptions(oracle.sysman.emSDK.agent.auth.TMPDPOptions pdpOptions) {}
    public void validate() {}
    public java.lang.Object getPrivateKey() { return null; }
    public java.lang.Object getPublicKey() { return null; }
    public void setPrivateKey(java.lang.String a0) {}
    public void setPublicKey(java.lang.String a0) {}
    public java.lang.String getPassword() { return null; }
    public java.lang.String getUsername() { return null; }
    public void setPassword(java.lang.String password) {}
    public void setSshHostInfo(oracle.sysman.emSDK.agent.auth.TMSSHHostInfo hostInfo) {}
    public void setUsername(java.lang.String userName) {}
    public oracle.sysman.emSDK.agent.auth.TMAuthSchemeType getType() { return null; }
}
