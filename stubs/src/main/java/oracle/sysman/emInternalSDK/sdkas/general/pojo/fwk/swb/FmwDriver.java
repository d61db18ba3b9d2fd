// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb;

public class FmwDriver extends oracle.sysman.emSDK.swb.drivers.core.CoreDriver {
    public static final oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.Decoder decoder = new oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.Decoder();
    public FmwDriver() {}
    public static java.lang.String convertStreamToString(oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream remoteOpInputStream) { return null; }
    public java.lang.String getAdrHome() { return null; }
    public oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.AdrViewer getAdrViewer() { return new oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.AdrViewer(); }
    public java.lang.Object getEmdUrl() { return null; }
    public java.lang.String getServiceUrl() { return null; }
    public java.lang.String getSslListenPortEnabled() { return null; }
    public java.lang.String getWlsConnectHostName() { return null; }
    public oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.WlsConnectHostReference getWlsConnectHostReference() { return new oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.WlsConnectHostReference(); }
    public java.lang.Object isRemoteHost() { return null; }
    public static boolean isTargetUp(java.lang.String serverTargetName, java.lang.String serverTargetType, java.sql.Connection a2) { return false; }
    public void setAdrHome(java.lang.String a0) {}
    public void setEmdUrl(java.lang.String a0) {}
    public void setIsRemoteHost(boolean isRemote) {}
    public void setServiceUrl(java.lang.String a0) {}
    public void setSslListenPortEnabled(java.lang.String a0) {}
    public void setWlsConnectHostName(java.lang.String wlsConnectHostName) {}
    public void setWlsConnectHostReference(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference hostCredsref) {}
}
