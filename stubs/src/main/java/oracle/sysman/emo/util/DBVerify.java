// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util;

public class DBVerify {
    public DBVerify() {}
    public static java.lang.String getOMSPerlPath(java.lang.Object servletContext, java.lang.Object a1) { return null; }
    public static oracle.sysman.emSDK.emd.comm.RemoteOperationResult remoteOp(java.lang.String targetName, java.lang.String targetType, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference hostCredRef, java.lang.String a3, java.lang.Object a4, java.lang.String a5, boolean a6, java.lang.Object a7) { return new oracle.sysman.emSDK.emd.comm.RemoteOperationResult(); }
}
