// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.importvm.api;

public class ImportVMRequestInitMetadata extends oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata {
    private java.lang.String gvmName;
    private java.util.List<java.lang.String> importVMURLs = new java.util.ArrayList<>();
    private java.lang.String vmSizeType;
    public ImportVMRequestInitMetadata() {}
    public java.lang.String getGvmName() { return gvmName; }
    public java.util.List<java.lang.String> getImportVMURLs() { return importVMURLs; }
    public java.lang.Object getVmSizeType() { return vmSizeType; }
    public void setGvmName(java.lang.String defaultGvmName) { this.gvmName = defaultGvmName; }
    public void setImportVMURLs(java.util.List<java.lang.String> importvmurls) { this.importVMURLs = importvmurls; }
    public void setKeyMap(java.lang.String a0) {}
    public void setMaxMemory(int a0) {}
    public void setMaxNumCPUs(int a0) {}
    public void setMemory(int a0) {}
    public void setNumCPUs(int a0) {}
    public void setVCPUSchedulingCap(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap a0) {}
    public void setVCPUSchedulingPriority(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority a0) {}
    public void setVmSizeType(java.lang.String vmSizeType) { this.vmSizeType = vmSizeType; }
}
