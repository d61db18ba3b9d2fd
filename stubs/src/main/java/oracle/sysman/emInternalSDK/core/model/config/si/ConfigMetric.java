// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the target name and type set on it and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.core.model.config.si;

public class ConfigMetric {
    private java.lang.String cmTargetName;
    private java.lang.String cmTargetType;
    public ConfigMetric() {}
    public java.lang.String getCmTargetName() { return cmTargetName; }
    public java.lang.String getCmTargetType() { return cmTargetType; }
    public void setCmTargetName(java.lang.String cmTargetName) { this.cmTargetName = cmTargetName; }
    public void setCmTargetType(java.lang.String cmTargetType) { this.cmTargetType = cmTargetType; }
}
