// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api;

public interface VtOvmTemplate extends java.io.Serializable {
    default java.lang.String getDescription() { return null; }
    default java.lang.String getDisplayName() { return null; }
    default java.lang.String getId() { return null; }
    default java.lang.String getName() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmTemplateHardwareConfig getVmHardwareConfig() { return null; }
}
