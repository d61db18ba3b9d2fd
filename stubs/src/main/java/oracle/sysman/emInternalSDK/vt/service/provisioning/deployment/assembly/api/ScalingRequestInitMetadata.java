// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public class ScalingRequestInitMetadata extends oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyRequestInitMetadata {
    private java.lang.String tierInstanceName;
    private java.util.List<java.lang.String> vMNames = new java.util.ArrayList<>();
    public ScalingRequestInitMetadata() {}
    public ScalingRequestInitMetadata(java.lang.String tierInstanceName, java.util.List<java.lang.String> vMNames) { this.tierInstanceName = tierInstanceName; this.vMNames = vMNames; }
    public void addVmName(java.lang.String vmName) { vMNames.add(vmName); }
    public void addVmNames(java.util.List<java.lang.String> vmNames) { vMNames.addAll(vmNames); }
    public java.lang.String getTierInstanceName() { return tierInstanceName; }
    public java.util.List getVMNames() { return (java.util.List) vMNames; }
    public void removeVmName(java.lang.String s) { vMNames.remove(s); }
    public void removeVmNames(java.util.List<java.lang.String> deleteServerNames) { vMNames.removeAll(deleteServerNames); }
}
