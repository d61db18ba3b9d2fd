// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.common.api;

public class DeployedImage {
    public DeployedImage() {}
    public java.util.List<oracle.sysman.emInternalSDK.core.provbmp.common.api.DeployedImageConfiguration> getConfiguration() throws java.sql.SQLException { return new java.util.ArrayList<>(); }
    public java.lang.String getDescription() { return null; }
    public java.lang.String getDpGuid() { return null; }
    public oracle.sysman.emSDK.swlib.component.properties.PropertyGetter getMiscProperties() { return new oracle.sysman.emSDK.swlib.component.properties.PropertyGetter(); }
    public java.lang.String getName() { return null; }
    public oracle.sysman.emInternalSDK.core.provbmp.common.api.TargetType getTargetType() { return null; }
    public oracle.sysman.emInternalSDK.core.provbmp.common.api.SubnetTarget[] getTargets() { return new oracle.sysman.emInternalSDK.core.provbmp.common.api.SubnetTarget[0]; }
    public oracle.sysman.emInternalSDK.core.provbmp.common.api.SubnetTarget[] getTargetsProvisioned() { return new oracle.sysman.emInternalSDK.core.provbmp.common.api.SubnetTarget[0]; }
}
