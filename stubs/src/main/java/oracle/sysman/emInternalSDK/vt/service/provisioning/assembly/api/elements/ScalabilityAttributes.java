// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements;

public interface ScalabilityAttributes extends java.io.Serializable {
    default java.lang.Integer getAbsMaxNumInstances(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption depOption) { return null; }
    default java.lang.Integer getAbsMinNumInstances(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption depOption) { return null; }
    default java.lang.Integer getDefaultNumInstances(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption depOption) { return null; }
    default java.lang.Integer getMaxNumInstances(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption depOption) { return null; }
    default java.lang.Integer getMinNumInstances(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption depOption) { return null; }
    default int getNumInitialInstances() { return 0; }
    default boolean isAutoScalabilitySupported(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption depOption) { return false; }
}
