// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package org.apache.sshd.client.subsystem.sftp;

public class SftpClientFactory {
    public SftpClientFactory() {}
    public org.apache.sshd.client.subsystem.sftp.SftpClient createSftpClient(java.lang.Object a0) throws java.io.IOException { return new org.apache.sshd.client.subsystem.sftp.SftpClient(); }
    public static org.apache.sshd.client.subsystem.sftp.SftpClientFactory instance() { return new org.apache.sshd.client.subsystem.sftp.SftpClientFactory(); }
}
