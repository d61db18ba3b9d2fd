// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.compute.api;

public class EMAgent extends oracle.sysman.emInternalSDK.vi.service.resource.model.TargetInstance {
    private java.lang.String id;
    public EMAgent() {}
    public java.lang.String getId() { return id; }
    public void setAvailability(int a0) {}
    public void setId(java.lang.String a0) { this.id = a0; }
    public void setMonitoringAgentUrl(java.lang.String a0) {}
    public void setName(java.lang.String a0) {}
    public void setOwner(java.lang.String a0) {}
    public void setTargetType(java.lang.String a0) {}
}
