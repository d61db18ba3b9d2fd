// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a value holder that keeps what it is given (see Target).
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class OrchestrationTarget extends oracle.sysman.emInternalSDK.vi.service.discovery.api.Target {
    private java.lang.String orchestrationType, tenant;
    public OrchestrationTarget() {}
    public OrchestrationTarget(java.lang.Object orchTargetName) { super(orchTargetName); }
    public java.lang.String getNimbulaId() { return nimbulaId; }
    public java.lang.String getOrchestrationType() { return orchestrationType; }
    public java.lang.String getTenant() { return tenant; }
    public void setOrchestrationType(java.lang.String a0) { this.orchestrationType = a0; }
    public void setTenant(java.lang.String tenant) { this.tenant = tenant; }
}
