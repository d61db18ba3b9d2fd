// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api;

public class SshKeyConfiguration {
    private java.lang.String privateKey;
    private java.lang.String publicKey;
    private java.lang.String username;
    private java.lang.String credentialReferenceGuid;
    private java.lang.Object publicKeyName;
    public SshKeyConfiguration() {}
    public SshKeyConfiguration(java.lang.String username, java.lang.String credentialReferenceGuid) { this.username = username; this.credentialReferenceGuid = credentialReferenceGuid; }
    public SshKeyConfiguration(java.lang.String a0, java.lang.String publicKey, java.lang.Object sshPublicKey) { this.publicKey = publicKey; }
    public SshKeyConfiguration(java.lang.String a0, java.lang.String oplanOraclePrivateSSHKey, java.lang.String oplanOraclePublicSSHKey, java.lang.String oplanOracleSshKeyGuid) { this.privateKey = oplanOraclePrivateSSHKey; }
    public java.lang.String getCredentialReferenceGuid() { return credentialReferenceGuid; }
    public java.lang.Object getPrivateKey() { return privateKey; }
    public java.lang.String getPublicKey() { return publicKey; }
    public java.lang.String getPublicKeyName() { return (java.lang.String) publicKeyName; }
    public java.lang.String getUsername() { return username; }
    public void setPublicKeyName(java.lang.Object publicKeyName) { this.publicKeyName = publicKeyName; }
}
