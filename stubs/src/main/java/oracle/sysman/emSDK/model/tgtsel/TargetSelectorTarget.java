// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.tgtsel;

public class TargetSelectorTarget {
    public TargetSelectorTarget() {}
    public java.lang.Object getBrownoutStatus() { return null; }
    public int getCurrentStatus() { return 0; }
    public java.lang.Object getCurrentSubStatus() { return null; }
    public java.lang.String getDisplayName() { return null; }
    public java.lang.String getEmdUrl() { return null; }
    public java.lang.String getHostName() { return null; }
    public java.lang.String getTargetGUID() { return null; }
    public java.lang.String getTargetName() { return null; }
    public java.util.Map getTargetProperties() { return new java.util.HashMap<>(); }
    public java.lang.String getTargetType() { return null; }
    public java.lang.String getTimeZone() { return null; }
    public java.lang.String getTypeDisplayName() { return null; }
    public java.lang.Object getTypeMetaVersion() { return null; }
    public void setCurrentStatus(int currentStatus) {}
    public void setDisplayName(java.lang.String a0) {}
    public void setEmdUrl(java.lang.String a0) {}
    public void setHostName(java.lang.String hostName) {}
    public void setTargetGUID(java.lang.String targetGUID) {}
    public void setTargetName(java.lang.Object targetName) {}
    public void setTargetProperties(java.util.HashMap<java.lang.String, oracle.sysman.emSDK.emd.dtd.TargetProperty> propHash) {}
    public void setTargetType(java.lang.Object targetType) {}
    public void setTimeZone(java.lang.String a0) {}
    public void setTypeDisplayName(java.lang.String typeDisplayName) {}
    public void setTypeMetaVersion(java.lang.String a0) {}
}
