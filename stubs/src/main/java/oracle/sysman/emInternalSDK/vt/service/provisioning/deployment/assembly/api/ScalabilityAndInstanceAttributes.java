// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public class ScalabilityAndInstanceAttributes {
    public ScalabilityAndInstanceAttributes() {}
    public ScalabilityAndInstanceAttributes(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.ScalabilityAttributes a0, oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystem vs, oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly assemblyOvfData, oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption depOption) {}
    public int getAbsMaxInstances() { return 0; }
    public int getAbsMinInstances() { return 0; }
    public boolean getAutoScalable() { return false; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.ScalabilityAttributes getBackendObject() { return null; }
    public int getDefaultNumberOfInstances() { return 0; }
    public int getInstancePrefix() { return 0; }
    public int getMaxInstances() { return 0; }
    public int getMinInstances() { return 0; }
    public int getNumInitialInstances() { return 0; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption getSelectedDeploymentOption() { return null; }
    public void setAutoScalable(java.lang.Object newAutoScalable) {}
    public void setInstancePrefix(java.lang.Object newServerName) {}
    public void setMaxInstances(int a0) {}
    public void setMinInstances(int a0) {}
    public void setNumInitialInstances(java.lang.Object newServerCount) {}
    public void updateDeploymentOption(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption nwDepOption) {}
}
