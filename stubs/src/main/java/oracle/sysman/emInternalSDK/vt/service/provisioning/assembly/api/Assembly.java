// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api;

public interface Assembly extends java.io.Serializable {
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork> getAssemblyNetworks() { return new java.util.ArrayList<>(); }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption getDefaultDeploymentOption() { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption> getDeploymentOptions() { return new java.util.ArrayList<>(); }
    default java.lang.Iterable<oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Disk> getDiskReferences() { return new java.util.ArrayList<>(); }
    default java.lang.Iterable<oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.NetworkClass> getNetworkClasses() { return new java.util.ArrayList<>(); }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node getRootNode() { return null; }
}
