// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class OracleHome {
    private java.lang.String m_oracleHomeTgtName;
    private java.util.List<oracle.sysman.emInternalSDK.core.patch.common.CredentialInfo> homeCreds = new java.util.ArrayList<>();
    public OracleHome() {}
    private java.lang.String oracleHomePath;
    private java.lang.String hostName;
    public OracleHome(java.lang.String homePath, java.lang.String hostName) { this.oracleHomePath = homePath; this.hostName = hostName; }
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.CredentialInfo> getHomeCreds() { return homeCreds; }
    public java.lang.String getHostName() { return hostName; }
    public java.lang.String getOracleHomePath() { return oracleHomePath; }

    public java.lang.String getOracleHomeTgtName() { return m_oracleHomeTgtName; }
    public void setHomeCreds(java.util.List<oracle.sysman.emInternalSDK.core.patch.common.CredentialInfo> homeCreds) { this.homeCreds = homeCreds; }
    public void setOracleHomeTgtName(java.lang.String ohTargetName) { this.m_oracleHomeTgtName = ohTargetName; }
}
