// Stand-in for the SFTP client class of an older Apache MINA SSHD release (this package); it hands every call on to the library's current client (org.apache.sshd.sftp.client.SftpClient) that it wraps.
package org.apache.sshd.client.subsystem.sftp;

public class SftpClient {
    private final org.apache.sshd.sftp.client.SftpClient delegate;
    public SftpClient(org.apache.sshd.sftp.client.SftpClient delegate) { this.delegate = delegate; }
    public void close() throws java.io.IOException { delegate.close(); }
    public boolean isOpen() { return delegate.isOpen(); }
    public void mkdir(java.lang.String path) throws java.io.IOException { delegate.mkdir(path); }
    public java.io.InputStream read(java.lang.String path) throws java.io.IOException { return delegate.read(path); }
    public void remove(java.lang.String path) throws java.io.IOException { delegate.remove(path); }
    public void rename(java.lang.String oldPath, java.lang.String newPath) throws java.io.IOException { delegate.rename(oldPath, newPath); }
    public void setStat(java.lang.String path, org.apache.sshd.client.subsystem.sftp.SftpClient.Attributes attr) throws java.io.IOException { delegate.setStat(path, attr.attributes); }
    public java.io.OutputStream write(java.lang.String path) throws java.io.IOException { return delegate.write(path); }
    public static class Attributes {
        private final org.apache.sshd.sftp.client.SftpClient.Attributes attributes = new org.apache.sshd.sftp.client.SftpClient.Attributes();
        public Attributes() {}
        public void setPermissions(int decimal) { attributes.setPermissions(decimal); }
    }
}
