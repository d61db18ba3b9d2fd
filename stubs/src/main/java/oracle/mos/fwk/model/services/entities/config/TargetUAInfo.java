// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.model.services.entities.config;

public class TargetUAInfo {
    public TargetUAInfo() {}
    public java.lang.Object getAruPlatformId() { return null; }
    public java.lang.Object getAruProductId() { return null; }
    public java.lang.Object getAruReleaseId() { return null; }
    public java.lang.Object getCollectedVersion() { return null; }
    public java.lang.Object getComponentReleaseId() { return null; }
    public java.lang.Object getHostName() { return null; }
    public java.lang.Object getLongReleaseName() { return null; }
    public java.lang.Object getOracleHome() { return null; }
    public java.lang.Object getOrgId() { return null; }
    public java.lang.Object getPlatformName() { return null; }
    public java.lang.Object getShortReleaseName() { return null; }
    public java.lang.Object getTargetGuid() { return null; }
    public java.lang.Object getTargetName() { return null; }
    public java.lang.Object getTargetType() { return null; }
    public java.lang.Object getTypeDisplayName() { return null; }
    public java.lang.Object getUaEnabled() { return null; }
}
