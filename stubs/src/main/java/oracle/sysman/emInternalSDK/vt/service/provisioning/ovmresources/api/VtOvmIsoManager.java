// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api;

public interface VtOvmIsoManager {
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmIso> getIsosForTargetType(java.lang.String depTargetName, java.lang.String depTargetType, java.lang.String ovmManagerName) { return new java.util.ArrayList<>(); }
}
