// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.model.tgtsel;

public class TargetSelectorTarget {
    private int m_currentStatus;
    private java.lang.String displayName;
    private java.lang.String emdUrl;
    private java.lang.String m_hostName;
    private java.lang.String m_targetGUID;
    private java.lang.Object m_targetName;
    private java.util.HashMap<java.lang.String, oracle.sysman.emSDK.emd.dtd.TargetProperty> targetProperties = new java.util.HashMap<>();
    private java.lang.Object m_targetType;
    private java.lang.String timeZone;
    private java.lang.String m_typeDisplayName;
    private java.lang.String typeMetaVersion;
    public TargetSelectorTarget() {}
    public java.lang.Object getBrownoutStatus() { return null; }
    public int getCurrentStatus() { return m_currentStatus; }
    public java.lang.Object getCurrentSubStatus() { return null; }
    public java.lang.String getDisplayName() { return displayName; }
    public java.lang.String getEmdUrl() { return emdUrl; }
    public java.lang.String getHostName() { return m_hostName; }
    public java.lang.String getTargetGUID() { return m_targetGUID; }
    public java.lang.String getTargetName() { return (java.lang.String) m_targetName; }
    public java.util.Map getTargetProperties() { return (java.util.Map) targetProperties; }
    public java.lang.String getTargetType() { return (java.lang.String) m_targetType; }
    public java.lang.String getTimeZone() { return timeZone; }
    public java.lang.String getTypeDisplayName() { return m_typeDisplayName; }
    public java.lang.Object getTypeMetaVersion() { return typeMetaVersion; }
    public void setCurrentStatus(int currentStatus) { this.m_currentStatus = currentStatus; }
    public void setDisplayName(java.lang.String displayName) { this.displayName = displayName; }
    public void setEmdUrl(java.lang.String emdUrl) { this.emdUrl = emdUrl; }
    public void setHostName(java.lang.String hostName) { this.m_hostName = hostName; }
    public void setTargetGUID(java.lang.String targetGUID) { this.m_targetGUID = targetGUID; }
    public void setTargetName(java.lang.Object targetName) { this.m_targetName = targetName; }
    public void setTargetProperties(java.util.HashMap<java.lang.String, oracle.sysman.emSDK.emd.dtd.TargetProperty> propHash) { this.targetProperties = propHash; }
    public void setTargetType(java.lang.Object targetType) { this.m_targetType = targetType; }
    public void setTimeZone(java.lang.String timeZone) { this.timeZone = timeZone; }
    public void setTypeDisplayName(java.lang.String typeDisplayName) { this.m_typeDisplayName = typeDisplayName; }
    public void setTypeMetaVersion(java.lang.String typeMetaVersion) { this.typeMetaVersion = typeMetaVersion; }
}
