// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public class ScalabilityAndInstanceAttributes {
    public ScalabilityAndInstanceAttributes() {}
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalabilityAndInstanceAttributes clone() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalabilityAndInstanceAttributes(); }
    public ScalabilityAndInstanceAttributes(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.ScalabilityAttributes a0, oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystem vs, oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly assemblyOvfData, oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption depOption) {}
    public java.lang.Integer getAbsMaxInstances() { return null; }
    public java.lang.Integer getAbsMinInstances() { return null; }
    public boolean getAutoScalable() { return false; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.ScalabilityAttributes getBackendObject() { return null; }
    public java.lang.Integer getDefaultNumberOfInstances() { return null; }
    public java.lang.String getInstancePrefix() { return null; }
    public java.lang.Integer getMaxInstances() { return null; }
    public java.lang.Integer getMinInstances() { return null; }
    public java.lang.Integer getNumInitialInstances() { return null; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption getSelectedDeploymentOption() { return null; }
    public void setAutoScalable(java.lang.Object newAutoScalable) {}
    public void setInstancePrefix(java.lang.Object newServerName) {}
    public void setMaxInstances(int a0) {}
    public void setMinInstances(int a0) {}
    public void setNumInitialInstances(java.lang.Object newServerCount) {}
    public void updateDeploymentOption(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption nwDepOption) {}
}
