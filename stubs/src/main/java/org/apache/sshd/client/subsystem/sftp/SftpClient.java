// Stand-in for the SFTP client class of an older Apache MINA SSHD release (this package); it hands every call on to the library's current client (org.apache.sshd.sftp.client.SftpClient) that it wraps.
package org.apache.sshd.client.subsystem.sftp;

public class SftpClient {
    private final org.apache.sshd.sftp.client.SftpClient delegate;
    public SftpClient(org.apache.sshd.sftp.client.SftpClient delegate) { this.delegate = delegate; }
    public void close() throws java.io.IOException { delegate.close(); }
    public boolean isOpen() { return delegate.isOpen(); }
    public void mkdir(java.lang.String a0) throws java.io.IOException { delegate.mkdir(a0); }
    public java.io.InputStream read(java.lang.String a0) throws java.io.IOException { return delegate.read(a0); }
    public void remove(java.lang.String a0) throws java.io.IOException { delegate.remove(a0); }
    public void rename(java.lang.String a0, java.lang.String a1) throws java.io.IOException { delegate.rename(a0, a1); }
    public void setStat(java.lang.String a0, org.apache.sshd.client.subsystem.sftp.SftpClient.Attributes attr) throws java.io.IOException { delegate.setStat(a0, attr.attributes); }
    public java.io.OutputStream write(java.lang.String a0) throws java.io.IOException { return delegate.write(a0); }
    public static class Attributes {
        private final org.apache.sshd.sftp.client.SftpClient.Attributes attributes = new org.apache.sshd.sftp.client.SftpClient.Attributes();
        public Attributes() {}
        public void setPermissions(int decimal) { attributes.setPermissions(decimal); }
    }
}
