// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.mos.fwk.model.config;

public class ConfigurationTarget {
    private java.lang.String hostName;
    private java.lang.String oracleHome;
    private java.lang.String targetGuid;
    private java.lang.String targetName;
    private java.lang.String targetType;
    public ConfigurationTarget() {}
    public java.lang.String getHostName() { return hostName; }
    public java.lang.String getOracleHome() { return oracleHome; }
    public java.lang.Object getTargetGuid() { return targetGuid; }
    public java.lang.String getTargetName() { return targetName; }
    public java.lang.String getTargetType() { return targetType; }
    public void setHostName(java.lang.String emHostName) { this.hostName = emHostName; }
    public void setOracleHome(java.lang.String emOracleHome) { this.oracleHome = emOracleHome; }
    public void setTargetGuid(java.lang.String targetGuid) { this.targetGuid = targetGuid; }
    public void setTargetName(java.lang.String targetName) { this.targetName = targetName; }
    public void setTargetType(java.lang.String targetType) { this.targetType = targetType; }
}
