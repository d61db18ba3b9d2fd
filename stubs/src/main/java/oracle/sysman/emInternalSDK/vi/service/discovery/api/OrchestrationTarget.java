// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a value holder that keeps what it is given (see Target).
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class OrchestrationTarget extends oracle.sysman.emInternalSDK.vi.service.discovery.api.Target {
    private java.lang.String orchestrationType, tenant;
    public OrchestrationTarget() {}
    public OrchestrationTarget(java.lang.Object orchTargetName) { super(orchTargetName); }
    /** The type of its target instance; one made from a name only is of the orchestration type (oracle_nimbula_orchestration, as 246's AddOrchestrationTargetsCmd looks it up). */
    public java.lang.String getType() { return super.getType() != null ? super.getType() : "oracle_nimbula_orchestration"; }
    public java.lang.String getNimbulaId() { return nimbulaId; }
    public java.lang.String getOrchestrationType() { return orchestrationType; }
    public java.lang.String getTenant() { return tenant; }
    public void setOrchestrationType(java.lang.String orchestrationType) { this.orchestrationType = orchestrationType; }
    public void setTenant(java.lang.String tenant) { this.tenant = tenant; }
}
