/*
 * Describes one agent that monitors a target: whether it is the master agent, and its URL, which
 * setAgentUrl normalizes.
 */
package oracle.sysman.xa.webservice.model.inbound;

    public class EMMonitoringAgent {

    boolean master;
    String agentUrl;

    public void setMaster(boolean master) {
        this.master = master;
    }

    public boolean isMaster() {
        return master;
    }

    public void setAgentUrl(String agentUrl) {
        if (!agentUrl.contains("https")) {
            this.agentUrl = "https://" + agentUrl + "/emd/main/";
        } else {
            this.agentUrl = agentUrl;
        }
    }

    public String getAgentUrl() {
        return agentUrl;
    }
}
