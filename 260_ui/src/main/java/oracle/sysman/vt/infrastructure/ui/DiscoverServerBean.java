/*
 * Holds the server name and the agent user name and password that a user enters to discover a
 * server, as plain bound properties.
 */
package oracle.sysman.vt.infrastructure.ui;

public class DiscoverServerBean {
    private String serverName;
    private String agentUsername;
    private String agentPassword;
    
    public DiscoverServerBean() {
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerName() {
        return serverName;
    }

    public void setAgentUsername(String agentUsername) {
        this.agentUsername = agentUsername;
    }

    public String getAgentUsername() {
        return agentUsername;
    }

    public void setAgentPassword(String agentPassword) {
        this.agentPassword = agentPassword;
    }

    public String getAgentPassword() {
        return agentPassword;
    }
}
