// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.credstore;

public class RemoteCtrl {
    public RemoteCtrl() {}
    public RemoteCtrl(java.lang.String hostName, java.lang.String a1) {}
    public void fileFromRemoteEMD(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference destRef, java.lang.String destPath, oracle.sysman.emSDK.agent.client.TMTargetLocator sourceTL, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference sourceRef, java.lang.String sourcePath, long a5) {}
    public java.io.InputStream remoteGet(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credRef, java.lang.String pfile, boolean a2) { return null; }
    public oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream remoteOperation(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference emHostCredsRef, java.lang.Object a1, java.lang.String command, java.lang.String[] argsArray, java.io.ByteArrayInputStream inputStream, boolean a5, long a6, boolean a7, long a8, boolean a9, boolean a10, long a11, boolean a12) { return new oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream(); }
    public oracle.sysman.emSDK.emd.comm.RemoteOperationResult remoteOperation(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference ec, java.lang.String command, java.lang.String[] a2, java.lang.String perlScript, boolean a4) { return new oracle.sysman.emSDK.emd.comm.RemoteOperationResult(); }
    public oracle.sysman.emSDK.emd.comm.RemoteOperationResult remoteOperation(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference m_hostCredRef, java.lang.String a1, java.lang.String a2, java.lang.String[] a3, java.lang.String a4, boolean a5) { return new oracle.sysman.emSDK.emd.comm.RemoteOperationResult(); }
    public void remotePut(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credRef, java.io.InputStream a1, long a2, java.lang.String fileLocation, boolean a4) {}
}
