// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class Target {
    private java.lang.Object gUID;
    private java.lang.String m_hostName;
    private oracle.sysman.emInternalSDK.core.patch.common.OracleHome oracleHome = new oracle.sysman.emInternalSDK.core.patch.common.OracleHome();
    private java.lang.String version;
    public Target() {}
    private java.lang.String name;
    private java.lang.String type;
    public Target(java.lang.String tgtGuid) { this.gUID = tgtGuid; }
    public Target(java.lang.Object name, java.lang.Object type, java.lang.Object gUID, java.lang.Object a3, java.lang.String a4) { this.name = (java.lang.String) name; this.type = (java.lang.String) type; this.gUID = gUID; }
    public Target(java.lang.String targetName, java.lang.String targetType, java.lang.String targetGuid, java.lang.String a3, java.lang.String a4, oracle.sysman.emInternalSDK.core.patch.common.OracleHome oh, java.lang.String hostName) { this.name = targetName; this.type = targetType; this.gUID = targetGuid; this.oracleHome = oh; this.m_hostName = hostName; }
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Target> getAssociatedTargets() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.CredentialInfo> getCreds() { return new java.util.ArrayList<>(); }
    public java.lang.String getGUID() { return (java.lang.String) gUID; }
    public java.lang.String getHostName() { return m_hostName; }
    public java.util.List<java.lang.String> getIssues() { return new java.util.ArrayList<>(); }
    public java.lang.String getName() { return name; }
    public oracle.sysman.emInternalSDK.core.patch.common.OracleHome getOracleHome() { return oracleHome; }
    public java.lang.String getPlatform() { return null; }
    public java.lang.String getType() { return type; }

    public java.lang.String getVersion() { return version; }
    public boolean hasIssues() { return false; }
    public void setHostName(java.lang.String hostName) { this.m_hostName = hostName; }
    public void setOracleHome(oracle.sysman.emInternalSDK.core.patch.common.OracleHome oracleHomeObj) { this.oracleHome = oracleHomeObj; }
    public void setVersion(java.lang.String version) { this.version = version; }
    public static class ImpactedTargetsResponseValue {
        public static final oracle.sysman.emInternalSDK.core.patch.common.Target.ImpactedTargetsResponseValue IMPACT_ADD_ORIGINAL_ONLY = new oracle.sysman.emInternalSDK.core.patch.common.Target.ImpactedTargetsResponseValue();
        public static final oracle.sysman.emInternalSDK.core.patch.common.Target.ImpactedTargetsResponseValue IMPACT_ADD_TO_PLAN = new oracle.sysman.emInternalSDK.core.patch.common.Target.ImpactedTargetsResponseValue();
        public static final oracle.sysman.emInternalSDK.core.patch.common.Target.ImpactedTargetsResponseValue IMPACT_NOT_SHOWN = new oracle.sysman.emInternalSDK.core.patch.common.Target.ImpactedTargetsResponseValue();
        public static final java.lang.Object IMPACT_SHOW_ADD_ORIGINAL_ALSO = null;
        public ImpactedTargetsResponseValue() {}
        public static oracle.sysman.emInternalSDK.core.patch.common.Target.ImpactedTargetsResponseValue valueOf(java.lang.Object a0) { return new oracle.sysman.emInternalSDK.core.patch.common.Target.ImpactedTargetsResponseValue(); }
    }
}
