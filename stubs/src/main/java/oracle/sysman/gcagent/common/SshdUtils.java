// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getDefaultClient is sshd's default client; genKeyPair makes the key pair of a private key text and its public key text, and genOpenSSHKeyPair the key pairs of a private key text, through sshd's key parsing; the rest does no real work.
package oracle.sysman.gcagent.common;

public class SshdUtils {
    public SshdUtils() {}
    public static java.security.KeyPair genKeyPair(java.lang.Object a0, java.lang.Object a1) {
        try {
            java.security.PublicKey publicKey = org.apache.sshd.common.config.keys.PublicKeyEntry.parsePublicKeyEntry(a1.toString().trim()).resolvePublicKey(null, null, null);
            return new java.security.KeyPair(publicKey, genOpenSSHKeyPair(a0).iterator().next().getPrivate());
        } catch (java.io.IOException | java.security.GeneralSecurityException e) { throw new java.lang.IllegalArgumentException(e); }
    }
    public static java.util.Collection<java.security.KeyPair> genOpenSSHKeyPair(java.lang.Object a0) {
        java.util.Collection<java.security.KeyPair> pairs = new java.util.ArrayList<>();
        try {
            for (java.security.KeyPair pair : org.apache.sshd.common.util.security.SecurityUtils.loadKeyPairIdentities(null, org.apache.sshd.common.NamedResource.ofName("privateKey"),
                    new java.io.ByteArrayInputStream(a0.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)), null)) pairs.add(pair);
        } catch (java.io.IOException | java.security.GeneralSecurityException e) { throw new java.lang.IllegalArgumentException(e); }
        return pairs;
    }
    public static org.apache.sshd.client.SshClient getDefaultClient() { return org.apache.sshd.client.SshClient.setUpDefaultClient(); }
    public static void setKexAlgorithms(org.apache.sshd.client.SshClient ssh) {}
    public static void setPreferredAuthentications(org.apache.sshd.client.session.ClientSession sshSession, java.lang.String preferredAuthentications) {}
    public static void setSendImmediateKexInit(org.apache.sshd.client.SshClient ssh) {}
    public static void setServerAliveInterval(org.apache.sshd.client.session.ClientSession sshSession, int a1) {}
    public static void setSignatureAlgorithms(org.apache.sshd.client.SshClient ssh) {}
    public static void testTurnOffHostKeyChecking(org.apache.sshd.client.session.ClientSession session) {}
}
