// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.model.target;

public class TargetType {
    public TargetType() {}
    public java.lang.String getMaxTypeMetaVer() { return null; }
    public java.lang.Integer getMonitoredBy() { return null; }
    public java.lang.String getParentTargetType() { return null; }
    public java.lang.String getTargetType() { return null; }
    public java.lang.String getTypeDisplayName() { return null; }
    public java.lang.String getTypeDisplayNlsId() { return null; }
    public java.lang.String getTypeResourceBundle() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.core.model.target.TargetPropertyDefinition> getValidProperties() { return new java.util.ArrayList<>(); }
}
