// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package org.apache.sshd.client.subsystem.sftp;

public class SftpClient {
    public SftpClient() {}
    public void close() throws java.io.IOException {}
    public boolean isOpen() { return false; }
    public void mkdir(java.lang.String a0) throws java.io.IOException {}
    public java.io.InputStream read(java.lang.String a0) throws java.io.IOException { return null; }
    public void remove(java.lang.String a0) throws java.io.IOException {}
    public void rename(java.lang.String a0, java.lang.String a1) throws java.io.IOException {}
    public void setStat(java.lang.String a0, org.apache.sshd.client.subsystem.sftp.SftpClient.Attributes attr) throws java.io.IOException {}
    public java.io.OutputStream write(java.lang.String a0) throws java.io.IOException { return null; }
    public static class Attributes {
        public Attributes() {}
        public void setPermissions(int decimal) {}
    }
}
