// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back; its type is NATIVE_AGENT for a TMNativeAgentAuthScheme (the only type named); it does no other work.
package oracle.sysman.emSDK.agent.auth;

public class TMAuthScheme {
    private oracle.sysman.emSDK.agent.auth.TMPDPOptions pDPOptions = new oracle.sysman.emSDK.agent.auth.TMPDPOptions();
    private java.lang.String m_password;
    private java.lang.String privateKey;
    private java.lang.String publicKey;
    private oracle.sysman.emSDK.agent.auth.TMSSHHostInfo sshHostInfo = new oracle.sysman.emSDK.agent.auth.TMSSHHostInfo();
    private java.lang.String username;
    public TMAuthScheme() {}
    public java.util.Map<java.lang.String, java.lang.String> getAttributes() { return new java.util.HashMap<>(); }
    public java.lang.Object getCredType() { return null; }
    public oracle.sysman.emSDK.agent.auth.TMPDPOptions getPDPOptions() { return pDPOptions; }
    public oracle.sysman.emSDK.agent.auth.TMSSHHostInfo getSshHostInfo() { return sshHostInfo; }
    public void setPDPOptions(oracle.sysman.emSDK.agent.auth.TMPDPOptions pdpOptions) { this.pDPOptions = pdpOptions; }
    public void validate() {}
    public java.lang.Object getPrivateKey() { return privateKey; }
    public java.lang.Object getPublicKey() { return publicKey; }
    public void setPrivateKey(java.lang.String privateKey) { this.privateKey = privateKey; }
    public void setPublicKey(java.lang.String publicKey) { this.publicKey = publicKey; }
    public java.lang.String getPassword() { return m_password; }
    public java.lang.String getUsername() { return username; }
    public void setPassword(java.lang.String password) { this.m_password = password; }
    public void setSshHostInfo(oracle.sysman.emSDK.agent.auth.TMSSHHostInfo hostInfo) { this.sshHostInfo = hostInfo; }
    public void setUsername(java.lang.String userName) { this.username = userName; }
    public oracle.sysman.emSDK.agent.auth.TMAuthSchemeType getType() { return this instanceof oracle.sysman.emSDK.agent.auth.TMNativeAgentAuthScheme ? oracle.sysman.emSDK.agent.auth.TMAuthSchemeType.NATIVE_AGENT : null; }
}
