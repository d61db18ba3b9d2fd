// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getDefaultClient is sshd's default client; the rest does no real work.
package oracle.sysman.gcagent.common;

public class SshdUtils {
    public SshdUtils() {}
    public static java.security.KeyPair genKeyPair(java.lang.Object a0, java.lang.Object a1) { return null; }
    public static java.util.Collection<java.security.KeyPair> genOpenSSHKeyPair(java.lang.Object a0) { return new java.util.ArrayList<>(); }
    public static org.apache.sshd.client.SshClient getDefaultClient() { return org.apache.sshd.client.SshClient.setUpDefaultClient(); }
    public static void setKexAlgorithms(org.apache.sshd.client.SshClient ssh) {}
    public static void setPreferredAuthentications(org.apache.sshd.client.session.ClientSession sshSession, java.lang.String preferredAuthentications) {}
    public static void setSendImmediateKexInit(org.apache.sshd.client.SshClient ssh) {}
    public static void setServerAliveInterval(org.apache.sshd.client.session.ClientSession sshSession, int a1) {}
    public static void setSignatureAlgorithms(org.apache.sshd.client.SshClient ssh) {}
    public static void testTurnOffHostKeyChecking(org.apache.sshd.client.session.ClientSession session) {}
}
