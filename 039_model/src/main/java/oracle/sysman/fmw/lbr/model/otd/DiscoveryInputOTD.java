/*
 * Plain mutable holder for the string parameters of one discovery run. DiscoverOTDConfig fills it
 * from job variables, and DiscoveryHelperOTD reads it to build the agent's environment variables
 * and trace lines.
 */
package oracle.sysman.fmw.lbr.model.otd;

public class DiscoveryInputOTD {
    private String m_adminHost;
    /**
     * The port is kept as text; the helper appends "" to it when building ADMIN_PORT.
     */
    private String m_adminPort;
    private String m_homeDir;
    private String m_user;
    private String m_password;
    private String m_agentURL;
    /**
     * This holds the clock-based text that DiscoverOTDConfig creates for each run, sent to the
     * agent as PREFIX.
     */
    private String m_prefix;
    /**
     * The caller has already replaced a null or empty value with the default port before setting
     * it here.
     */
    private String m_snmpPort;
    
    public DiscoveryInputOTD() {
    }
    
    public void setAdminHost(String name) {
        m_adminHost = name;
    }

    public String getAdminHost() {
        return m_adminHost;
    }

    public void setAgentURL(String m_agentURL) {
        this.m_agentURL = m_agentURL;
    }

    public String getAgentURL() {
        return m_agentURL;
    }

    public void setAdminPort(String m_port) {
        this.m_adminPort = m_port;
    }

    public String getAdminPort() {
        return m_adminPort;
    }

    public void setHomeDir(String m_homeDir) {
        this.m_homeDir = m_homeDir;
    }

    public String getHomeDir() {
        return m_homeDir;
    }

    public void setUser(String m_user) {
        this.m_user = m_user;
    }

    public String getUser() {
        return m_user;
    }

    public void setPassword(String m_password) {
        this.m_password = m_password;
    }

    public String getPassword() {
        return m_password;
    }
    
    public void setPrefix(String m_prefix) {
        this.m_prefix = m_prefix;
    }

    public String getPrefix() {
        return m_prefix;
    }

    public void setSnmpPort(String m_snmpPort) {
        this.m_snmpPort = m_snmpPort;
    }

    public String getSnmpPort() {
        return m_snmpPort;
    }
}
