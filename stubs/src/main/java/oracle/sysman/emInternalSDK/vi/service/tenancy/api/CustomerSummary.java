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
    public void setAgentDownStatusInstanceTargets(int agentDownStatusInstanceTargets) { this.agentDownStatusInstanceTargets = agentDownStatusInstanceTargets; }
    public void setBlackoutStatusInstanceTargets(int blackoutStatusInstanceTargets) { this.blackoutStatusInstanceTargets = blackoutStatusInstanceTargets; }
    public void setDownStatusInstanceTargets(int downStatusInstanceTargets) { this.downStatusInstanceTargets = downStatusInstanceTargets; }
    public void setInstances(int updatedCount) { this.instances = updatedCount; }
    public void setOrchestrations(int updatedCount) { this.orchestrations = updatedCount; }
    public void setOtherStatusInstanceTargets(int otherStatusInstanceTargets) { this.otherStatusInstanceTargets = otherStatusInstanceTargets; }
    public void setUpStatusInstanceTargets(int upStatusInstanceTargets) { this.upStatusInstanceTargets = upStatusInstanceTargets; }
}
