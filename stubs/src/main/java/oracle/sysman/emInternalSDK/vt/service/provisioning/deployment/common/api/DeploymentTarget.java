// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, two deployment targets being equal where they keep the same values, and does no other work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api;

public class DeploymentTarget implements java.io.Serializable {
    private java.lang.String ovmManagerTargetGUID;
    private java.lang.String destinationVirtualTargetGUID;
    private oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget.TargetType destinationVirtualTargetType;
    public DeploymentTarget() {}
    public DeploymentTarget(java.lang.String ovmManagerTargetGuid, java.lang.String destinationVirtualTargetGUID, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget.TargetType oracle_vm_zone) { this.ovmManagerTargetGUID = ovmManagerTargetGuid; this.destinationVirtualTargetGUID = destinationVirtualTargetGUID; this.destinationVirtualTargetType = oracle_vm_zone; }
    public java.lang.String getDestinationVirtualTargetGUID() { return destinationVirtualTargetGUID; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget.TargetType getDestinationVirtualTargetType() { return destinationVirtualTargetType; }
    public java.lang.String getOvmManagerTargetGUID() { return ovmManagerTargetGUID; }
    public boolean equals(java.lang.Object o) {
        if (!(o instanceof DeploymentTarget)) return false;
        DeploymentTarget t = (DeploymentTarget) o;
        return java.util.Objects.equals(ovmManagerTargetGUID, t.ovmManagerTargetGUID) && java.util.Objects.equals(destinationVirtualTargetGUID, t.destinationVirtualTargetGUID) && destinationVirtualTargetType == t.destinationVirtualTargetType;
    }
    public int hashCode() { return java.util.Objects.hash(ovmManagerTargetGUID, destinationVirtualTargetGUID, destinationVirtualTargetType); }
    public enum TargetType {
        oracle_vm_server, oracle_vm_server_pool, oracle_vm_zone;
    }
}
