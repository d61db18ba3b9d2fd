// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the agent URL it is made with and answers that agent's host, and does no other real work.
package oracle.sysman.emSDK.emd.comm;

public class EMDClient {
    private java.lang.Object emdURL;
    public EMDClient() {}
    public static oracle.sysman.emSDK.emd.comm.EMDClient createRemoteEMDClient(java.lang.Object emdURL) {
        oracle.sysman.emSDK.emd.comm.EMDClient client = new oracle.sysman.emSDK.emd.comm.EMDClient();
        client.emdURL = emdURL;
        return client;
    }
    public static oracle.sysman.emSDK.emd.comm.EMDClient createRemoteEMDClient(java.lang.String host, java.lang.String m_targetType) { return new oracle.sysman.emSDK.emd.comm.EMDClient(); }
    public void discoverTargetsNow(java.util.Vector targets, java.util.Vector warnings, java.util.Vector discCategory, boolean a3) {}
    /** The host of the agent URL, read as xa.common's DbMachineUtil.getEmdHostName reads it. */
    public java.lang.String getHost() { return emdURL == null ? null : oracle.sysman.xa.common.DbMachineUtil.getEmdHostName(emdURL.toString()); }
    public oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream remoteGet(java.lang.String username, java.lang.String passwd, java.lang.String tempFilepath) { return new oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream(); }
    public oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream remoteOperation(java.lang.String m_hostUserName, java.lang.String m_hostPassword, java.lang.Object a2, java.lang.String a3, java.lang.String[] commandArgs, java.io.InputStream inputStream, boolean a6, int a7, boolean a8, long a9, boolean a10, boolean a11, int a12) { return new oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream(); }
    public oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream remoteOperation(java.lang.String hostUserName, java.lang.String hostPassword, java.lang.Object a2, java.lang.String a3, java.lang.String[] commandArgs, java.io.InputStream inputStream, boolean a6, int a7, boolean a8, long a9, boolean a10, boolean a11, int a12, oracle.sysman.emSDK.emd.comm.PDPRuntime pdp) { return new oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream(); }
    public oracle.sysman.emSDK.emd.comm.RemoteOperationResult remoteOperation(java.lang.String username, java.lang.String password, java.lang.String procGUID, java.lang.String command, java.lang.String[] args, java.lang.String dirscript) { return new oracle.sysman.emSDK.emd.comm.RemoteOperationResult(); }
    public void remotePut(java.lang.String username, java.lang.String password, java.io.InputStream compData, long length, java.lang.String targetPlanFile) {}
    public void returnConnection() {}
}
