// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.sshclient;

public class SSHFileTransfer {
    public SSHFileTransfer() {}
    public SSHFileTransfer(org.apache.sshd.client.session.ClientSession sshSession) {}
    public java.lang.String getCurrentDirectory() { return null; }
    public void getRemoteFiles(java.lang.String src, java.lang.String dest, boolean isDelete) throws oracle.sysman.gcagent.sshclient.SSHException {}
    public java.lang.Object getSession() { return null; }
    public java.lang.String getValidatedFilePath(java.lang.String dest) { return null; }
    public void mkdirRemote(java.util.List<java.lang.String> dirpaths, java.lang.String octalPermission) throws oracle.sysman.gcagent.sshclient.SSHException {}
    public void moveRemoteFile(java.lang.String src, java.lang.String dest) throws oracle.sysman.gcagent.sshclient.SSHException {}
    public java.util.Map<java.lang.String, java.lang.String> putDir(java.lang.String dirpath, java.lang.String destDir, java.lang.String octalFilePermission, java.lang.String octalDirPermission, oracle.sysman.gcagent.common.DirectoryUtils.ListingFileFilter filter, oracle.sysman.gcagent.sshclient.SSHFileTransfer.MODE executionMode) throws oracle.sysman.gcagent.sshclient.SSHException { return new java.util.HashMap<>(); }
    public void putRemoteFile(java.lang.String src, java.lang.String dest) throws oracle.sysman.gcagent.sshclient.SSHException {}
    public void putRemoteFile(java.lang.String src, java.lang.String dest, java.lang.String octalPermission) throws oracle.sysman.gcagent.sshclient.SSHException {}
    /** Whether a transfer is carried out (EXEC) or only walked through (NOEXEC). */
    public enum MODE {
        EXEC, NOEXEC;
    }
}
