// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements;

public interface VirtualSystem extends oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node {
    default void fromJaxbObject(org.dmtf.schemas.ovf.envelope._1.VirtualSystemType content, oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly assembly, boolean a2) {}
    default oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystem.HardwareProfile getHardwareProfile(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption deploymentOption) { return null; }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.ScalabilityAttributes getScalabilityAttributes() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystem.VirtualizationType getVirtualizationType() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystem.VirtualizationType(); }
    default boolean isExternal() { return false; }
    public interface HardwareProfile {
        default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Disk> getDiskReferences() { return new java.util.ArrayList<>(); }
        default java.lang.Integer getMemory() { return null; }
        default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystemNIC> getNics() { return new java.util.ArrayList<>(); }
        default java.lang.Integer getNumCPUs() { return null; }
    }
    public static class VirtualizationType {
        public static final java.lang.Object HARDWARE_VIRTUALIZED = null;
        public static final java.lang.Object HARDWARE_VIRTUALIZED_OVM = null;
        public static final java.lang.Object PARA_VIRTUALIZED = null;
        public static final java.lang.Object PARA_VIRTUALIZED_OVM = null;
        public VirtualizationType() {}
        public static oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystem.VirtualizationType fromString(java.lang.Object a0) { return new oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystem.VirtualizationType(); }
    }
}
