// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.tenancy.api;

public class CustomerSummary {
    public CustomerSummary() {}
    public CustomerSummary(java.lang.String customerName, org.codehaus.jettison.json.JSONObject customerSummaryJSON) {}
    public int getAgentDownStatusInstanceTargets() { return 0; }
    public int getBlackoutStatusInstanceTargets() { return 0; }
    public int getDownStatusInstanceTargets() { return 0; }
    public int getInstances() { return 0; }
    public int getOrchestrations() { return 0; }
    public int getOtherStatusInstanceTargets() { return 0; }
    public int getUpStatusInstanceTargets() { return 0; }
    public void setAgentDownStatusInstanceTargets(int a0) {}
    public void setBlackoutStatusInstanceTargets(int a0) {}
    public void setDownStatusInstanceTargets(int a0) {}
    public void setInstances(int updatedCount) {}
    public void setOrchestrations(int updatedCount) {}
    public void setOtherStatusInstanceTargets(int a0) {}
    public void setUpStatusInstanceTargets(int a0) {}
}
