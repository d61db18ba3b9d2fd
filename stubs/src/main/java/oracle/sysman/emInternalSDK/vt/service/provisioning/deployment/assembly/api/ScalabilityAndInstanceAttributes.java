// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public class ScalabilityAndInstanceAttributes implements java.io.Serializable {
    private oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.ScalabilityAttributes backendObject;
    private oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption selectedDeploymentOption;
    private java.lang.Object autoScalable;
    private java.lang.Object instancePrefix;
    private int maxInstances;
    private int minInstances;
    private java.lang.Object numInitialInstances;
    public ScalabilityAndInstanceAttributes() {}
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalabilityAndInstanceAttributes clone() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalabilityAndInstanceAttributes(); }
    public ScalabilityAndInstanceAttributes(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.ScalabilityAttributes backendObject, oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystem vs, oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly assemblyOvfData, oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption depOption) { this.backendObject = backendObject; this.selectedDeploymentOption = depOption; }
    public java.lang.Integer getAbsMaxInstances() { return null; }
    public java.lang.Integer getAbsMinInstances() { return null; }
    public boolean getAutoScalable() { return java.lang.Boolean.TRUE.equals(autoScalable); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.ScalabilityAttributes getBackendObject() { return backendObject; }
    public java.lang.Integer getDefaultNumberOfInstances() { return null; }
    public java.lang.String getInstancePrefix() { return (java.lang.String) instancePrefix; }
    public java.lang.Integer getMaxInstances() { return maxInstances; }
    public java.lang.Integer getMinInstances() { return minInstances; }
    public java.lang.Integer getNumInitialInstances() { return (java.lang.Integer) numInitialInstances; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption getSelectedDeploymentOption() { return selectedDeploymentOption; }
    public void setAutoScalable(java.lang.Object newAutoScalable) { this.autoScalable = newAutoScalable; }
    public void setInstancePrefix(java.lang.Object newServerName) { this.instancePrefix = newServerName; }
    public void setMaxInstances(int maxInstances) { this.maxInstances = maxInstances; }
    public void setMinInstances(int minInstances) { this.minInstances = minInstances; }
    public void setNumInitialInstances(java.lang.Object newServerCount) { this.numInitialInstances = newServerCount; }
    public void updateDeploymentOption(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption nwDepOption) {}
}
