// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work; its VirtualizationType is an enum of distinct types, found by name.
package oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements;

public interface VirtualSystem extends oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node {
    default void fromJaxbObject(org.dmtf.schemas.ovf.envelope._1.VirtualSystemType content, oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly assembly, boolean a2) {}
    default oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystem.HardwareProfile getHardwareProfile(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption deploymentOption) { return null; }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.ScalabilityAttributes getScalabilityAttributes() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystem.VirtualizationType getVirtualizationType() { return null; }
    default boolean isExternal() { return false; }
    public interface HardwareProfile {
        default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Disk> getDiskReferences() { return new java.util.ArrayList<>(); }
        default java.lang.Integer getMemory() { return null; }
        default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystemNIC> getNics() { return new java.util.ArrayList<>(); }
        default java.lang.Integer getNumCPUs() { return null; }
    }
    public enum VirtualizationType {
        HARDWARE_VIRTUALIZED, HARDWARE_VIRTUALIZED_OVM, PARA_VIRTUALIZED, PARA_VIRTUALIZED_OVM;
        /** The type of the name (in any case), null for any other text. */
        public static oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystem.VirtualizationType fromString(java.lang.Object name) {
            for (VirtualizationType t : values()) if (t.name().equalsIgnoreCase(java.lang.String.valueOf(name))) return t;
            return null;
        }
    }
}
