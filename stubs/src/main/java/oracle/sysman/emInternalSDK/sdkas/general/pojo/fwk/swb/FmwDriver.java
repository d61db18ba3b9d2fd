// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb;

public class FmwDriver extends oracle.sysman.emSDK.swb.drivers.core.CoreDriver {
    private oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference m_wlsConnectHostReference = new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference();
    private java.lang.String adrHome;
    private java.lang.String emdUrl;
    private java.lang.String serviceUrl;
    private java.lang.String sslListenPortEnabled;
    private java.lang.String m_wlsConnectHostName;
    public static final oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.Decoder decoder = new oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.Decoder();
    public FmwDriver() {}
    public static java.lang.String convertStreamToString(oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream remoteOpInputStream) { return null; }
    public java.lang.String getAdrHome() { return adrHome; }
    public oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.AdrViewer getAdrViewer() { return new oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.AdrViewer(); }
    public java.lang.Object getEmdUrl() { return emdUrl; }
    public java.lang.String getServiceUrl() { return serviceUrl; }
    public java.lang.String getSslListenPortEnabled() { return sslListenPortEnabled; }
    public java.lang.String getWlsConnectHostName() { return m_wlsConnectHostName; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getWlsConnectHostReference() { return m_wlsConnectHostReference; }
    public java.lang.Object isRemoteHost() { return null; }
    public static boolean isTargetUp(java.lang.String serverTargetName, java.lang.String serverTargetType, java.sql.Connection a2) { return false; }
    public void setAdrHome(java.lang.String adrHome) { this.adrHome = adrHome; }
    public void setEmdUrl(java.lang.String emdUrl) { this.emdUrl = emdUrl; }
    public void setIsRemoteHost(boolean isRemote) {}
    public void setServiceUrl(java.lang.String serviceUrl) { this.serviceUrl = serviceUrl; }
    public void setSslListenPortEnabled(java.lang.String sslListenPortEnabled) { this.sslListenPortEnabled = sslListenPortEnabled; }
    public void setWlsConnectHostName(java.lang.String wlsConnectHostName) { this.m_wlsConnectHostName = wlsConnectHostName; }
    public void setWlsConnectHostReference(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference hostCredsref) { this.m_wlsConnectHostReference = hostCredsref; }
}
