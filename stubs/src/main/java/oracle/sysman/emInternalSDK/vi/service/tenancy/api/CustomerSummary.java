// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vi.service.tenancy.api;

public class CustomerSummary {
    private int agentDownStatusInstanceTargets;
    private int blackoutStatusInstanceTargets;
    private int downStatusInstanceTargets;
    private int instances;
    private int orchestrations;
    private int otherStatusInstanceTargets;
    private int upStatusInstanceTargets;
    public CustomerSummary() {}
    public CustomerSummary(java.lang.String customerName, org.codehaus.jettison.json.JSONObject customerSummaryJSON) {}
    public int getAgentDownStatusInstanceTargets() { return agentDownStatusInstanceTargets; }
    public int getBlackoutStatusInstanceTargets() { return blackoutStatusInstanceTargets; }
    public int getDownStatusInstanceTargets() { return downStatusInstanceTargets; }
    public int getInstances() { return instances; }
    public int getOrchestrations() { return orchestrations; }
    public int getOtherStatusInstanceTargets() { return otherStatusInstanceTargets; }
    public int getUpStatusInstanceTargets() { return upStatusInstanceTargets; }
    public void setAgentDownStatusInstanceTargets(int a0) { this.agentDownStatusInstanceTargets = a0; }
    public void setBlackoutStatusInstanceTargets(int a0) { this.blackoutStatusInstanceTargets = a0; }
    public void setDownStatusInstanceTargets(int a0) { this.downStatusInstanceTargets = a0; }
    public void setInstances(int updatedCount) { this.instances = updatedCount; }
    public void setOrchestrations(int updatedCount) { this.orchestrations = updatedCount; }
    public void setOtherStatusInstanceTargets(int a0) { this.otherStatusInstanceTargets = a0; }
    public void setUpStatusInstanceTargets(int a0) { this.upStatusInstanceTargets = a0; }
}
