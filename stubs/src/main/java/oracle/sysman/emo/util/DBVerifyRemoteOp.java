// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util;

public class DBVerifyRemoteOp {
    public DBVerifyRemoteOp() {}
    public static oracle.sysman.emSDK.core.sec.credstore.RemoteCtrl createRemoteEMDClient(java.sql.Connection repConn, java.lang.String targetName, java.lang.String targetType) { return new oracle.sysman.emSDK.core.sec.credstore.RemoteCtrl(); }
    public static java.lang.String getFileContent(java.lang.String a0) { return null; }
    public static java.lang.String getOMSPerlPath(javax.servlet.ServletContext servletContext, java.lang.String[] a1) { return null; }
    public static java.lang.String getPDPRunAsUser(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credRef) { return null; }
    public static java.lang.String getUserName(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credRef) { return null; }
    public static boolean isOwnerOfOracleHome(java.lang.String a0, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference hostCredRef, java.lang.Object a2, java.lang.Object a3, oracle.sysman.emSDK.core.util.jdbc.EMConnection repConn, javax.servlet.ServletContext webCtx) throws java.io.IOException { return false; }
    public static oracle.sysman.emSDK.emd.comm.RemoteOperationResult remoteOp(oracle.sysman.emSDK.core.sec.credstore.RemoteCtrl remoteCtrl, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference hostCredRef, java.lang.String a2, java.lang.String[] a3, java.lang.String a4, java.lang.Object a5, boolean a6) { return new oracle.sysman.emSDK.emd.comm.RemoteOperationResult(); }
    public static java.util.ArrayList runPerlScript(java.sql.Connection a0, java.lang.String hostName, java.lang.String a2, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credRef, java.lang.String a4, java.lang.String[] arguments, java.lang.String a6, java.util.Locale a7) { return new java.util.ArrayList<>(); }
    public static java.util.ArrayList verifyCredentials(oracle.sysman.emSDK.core.util.jdbc.EMConnection repConn, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference hostCredRef, java.lang.String a2, java.lang.String a3, java.util.Locale locale) { return new java.util.ArrayList<>(); }
}
