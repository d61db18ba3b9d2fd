// Stand-in for a class of the project's own package gcagent.sshclient (part 051) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.sshclient;

public class SSHFileTransferOperations {
    public SSHFileTransferOperations() {}
    public void mput(java.lang.String operationID, oracle.sysman.gcagent.sshclient.SSHFileTransferOperations.SSHTransferFileInfo[] infos) {}
    public void setConnectionParameters(oracle.sysman.gcagent.sshclient.SSHConnectionParameters sshConnParams) {}
    public void setSSHCredentials(oracle.sysman.gcagent.sshclient.SSHConnection.SSHConnectionCredential sshCred) {}
    public static class SSHTransferFileInfo {
        public SSHTransferFileInfo() {}
        public SSHTransferFileInfo(java.lang.String sourceFileName, java.lang.String targetFileName, java.lang.String octalPermission) {}
    }
}
