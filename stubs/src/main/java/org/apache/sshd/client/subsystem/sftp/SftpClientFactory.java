// Stand-in for the SFTP client factory of an older Apache MINA SSHD release (this package); it opens the library's current client (org.apache.sshd.sftp.client) on the session given and wraps it.
package org.apache.sshd.client.subsystem.sftp;

public class SftpClientFactory {
    public SftpClientFactory() {}
    public org.apache.sshd.client.subsystem.sftp.SftpClient createSftpClient(java.lang.Object session) throws java.io.IOException {
        return new org.apache.sshd.client.subsystem.sftp.SftpClient(org.apache.sshd.sftp.client.SftpClientFactory.instance().createSftpClient((org.apache.sshd.client.session.ClientSession) session));
    }
    public static org.apache.sshd.client.subsystem.sftp.SftpClientFactory instance() { return new org.apache.sshd.client.subsystem.sftp.SftpClientFactory(); }
}
