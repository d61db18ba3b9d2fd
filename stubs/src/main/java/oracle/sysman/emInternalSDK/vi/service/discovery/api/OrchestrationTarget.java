// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class OrchestrationTarget extends oracle.sysman.emInternalSDK.vi.service.discovery.api.Target {
    public OrchestrationTarget() {}
    public OrchestrationTarget(java.lang.String orchTargetName) {}
    public java.lang.String getNimbulaId() { return null; }
    public java.lang.String getOrchestrationType() { return null; }
    public java.lang.String getTenant() { return null; }
    public void setOrchestrationType(java.lang.String a0) {}
    public void setTenant(java.lang.String tenant) {}
}
