/*
 * Holds the discovery form's values between requests: gateway, enterprise, credentials, database
 * details and the dependent-targets map. Most string getters trim a non-empty value and return
 * null or an empty string unchanged, while the four password getters return the value exactly as
 * stored. Setters store what they are given without checks. A new bean starts with gateway port
 * 2320 and a fixed database type; other fields start null or false.
 */
package oracle.sysman.siebel.discovery.enterprise;

import java.util.HashMap;

public class TDBean {
    //Siebel web tier data variables
    public static final String GTWY_PORT_DEFAULT = "2320";
    
    private String gatewayHost = null;
    /**
     * Starts at the default so a new bean already carries 2320 before any port is submitted.
     */
    private String gatewayPort = GTWY_PORT_DEFAULT;
    private String gatewayLocation = null;
    private String webserverHost = null;
    private boolean resyncFreq = false;

    //Siebel MS data variables
    private String siebelEnt = null;
    private String siebelUser = null;
    private String siebelPass = null;

    //Siebel AS data variables
    private String chatHost = null;
    private String ldapUser = null;
    private String ldapPass = null;

    //Siebel DB data variables
    private String dbType = "Oracle";
    private String dbHost = null;
    private String dbPort = null;
    private String dbSID = null;
    private String dbUser = null;
    private String dbPass = null;

    private boolean discoverAutoTargets = false;

    private String agentHost = null;

    private String version = null;
    private String testUserName = null;
    private String testPassword = null;
    private String aggSvcName = null;

    /**
     * Starts as an empty map, so getDependentTargets returns null only after setDependentTargets
     * is given null.
     */
    private HashMap dependentTargets = new HashMap();

    public TDBean() {
    }

    public void setWebserverHost(String webserverHost) {
        this.webserverHost = webserverHost;
    }

    /**
     * Trims only a non-empty value, e.g. " web1 " gives "web1" and "   " gives ""; null and ""
     * come back unchanged.
     */
    public String getWebserverHost() {
        if (webserverHost != null && !webserverHost.equals(""))
            return webserverHost.trim();
        return webserverHost;
    }

    /**
     * Keeps the caller's map by reference, so later changes the caller makes to it show in the
     * bean.
     */
    public void setDependentTargets(HashMap p_dependentTargets) {
        this.dependentTargets = p_dependentTargets;
    }

    /**
     * Returns the live map; handleRemove changes the bean's contents by removing keys from it.
     */
    public HashMap getDependentTargets() {
        return dependentTargets;
    }

    public void setTestUserName(String testUserName) {
        this.testUserName = testUserName;
    }

    public String getTestUserName() {
        if (testUserName != null && !testUserName.equals(""))
            return testUserName.trim();
        return testUserName;
    }

    public void setAggregateServiceName(String aggSvcName) {
        this.aggSvcName = aggSvcName;
    }

    public String getAggregateServiceName() {
        if (aggSvcName != null && !aggSvcName.equals(""))
            return aggSvcName.trim();
        return aggSvcName;
    }

    public void setTestPassword(String testPassword) {
        this.testPassword = testPassword;
    }

    /**
     * Passwords are returned untrimmed, so leading or trailing spaces stay part of the value.
     */
    public String getTestPassword() {
        return testPassword;
    }

    public void setGatewayHost(String gatewayHost) {
        this.gatewayHost = gatewayHost;
    }

    public String getGatewayHost() {
        if (gatewayHost != null && !gatewayHost.equals(""))
            return gatewayHost.trim();
        return gatewayHost;
    }

    public void setGatewayLocation(String gatewayLocation) {
        this.gatewayLocation = gatewayLocation;
    }

    public String getGatewayLocation() {
        if (gatewayLocation != null && !gatewayLocation.equals(""))
            return gatewayLocation.trim();
        return gatewayLocation;
    }

    public void setGatewayPort(String gatewayPort) {
        this.gatewayPort = gatewayPort;
    }

    public String getGatewayPort() {
        if (gatewayPort != null && !gatewayPort.equals(""))
            return gatewayPort.trim();
        return gatewayPort;
    }

    public void setSiebelEnt(String siebelEnt) {
        this.siebelEnt = siebelEnt;
    }

    public String getSiebelEnt() {
        if (siebelEnt != null && !siebelEnt.equals(""))
            return siebelEnt.trim();

        return siebelEnt;
    }

    public void setSiebelUser(String siebelUser) {
        this.siebelUser = siebelUser;
    }

    public String getSiebelUser() {
        if (siebelUser != null && !siebelUser.equals(""))
            return siebelUser.trim();

        return siebelUser;
    }

    public void setSiebelPass(String siebelPass) {
        this.siebelPass = siebelPass;
    }

    public String getSiebelPass() {
        return siebelPass;
    }

    public void setChatHost(String chatHost) {
        this.chatHost = chatHost;
    }

    public String getChatHost() {
        if (chatHost != null && !chatHost.equals(""))
            return chatHost.trim();

        return chatHost;
    }

    public void setLdapUser(String ldapUser) {
        this.ldapUser = ldapUser;
    }

    public String getLdapUser() {
        if (ldapUser != null && !ldapUser.equals(""))
            return ldapUser.trim();

        return ldapUser;
    }

    public void setLdapPass(String ldapPass) {
        this.ldapPass = ldapPass;
    }

    public String getLdapPass() {
        return ldapPass;
    }

    public void setDBType(String dbType) {
        this.dbType = dbType;
    }

    public void setDBHost(String dbHost) {
        this.dbHost = dbHost;
    }

    public void setDBPort(String dbPort) {
        this.dbPort = dbPort;
    }

    public void setDBSID(String dbSID) {
        this.dbSID = dbSID;
    }

    public void setDBUser(String dbUser) {
        this.dbUser = dbUser;
    }

    public String getDBType() {
        if (dbType != null && !dbType.equals(""))
            return dbType.trim();

        return dbType;
    }

    public String getDBHost() {
        if (dbHost != null && !dbHost.equals(""))
            return dbHost.trim();

        return dbHost;
    }

    public String getDBPort() {
        if (dbPort != null && !dbPort.equals(""))
            return dbPort.trim();

        return dbPort;
    }

    public String getDBSID() {
        if (dbSID != null && !dbSID.equals(""))
            return dbSID.trim();

        return dbSID;
    }

    public String getDBUser() {
        if (dbUser != null && !dbUser.equals(""))
            return dbUser.trim();

        return dbUser;
    }

    public void setDBPass(String dbPass) {
        this.dbPass = dbPass;
    }

    public String getDBPass() {
        return dbPass;
    }

    public void setAgentHost(String agentHost) {
        this.agentHost = agentHost;
    }

    public String getAgentHost() {
        if (agentHost != null && !agentHost.equals(""))
            return agentHost.trim();

        return agentHost;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        if (version != null && !version.equals(""))
            return version.trim();

        return version;
    }

    public boolean isResyncFreq() {
        return resyncFreq;
    }

    public void setResyncFreq(boolean resyncFreq) {
        this.resyncFreq = resyncFreq;
    }

    /**
     * The handler passes true only when the checkbox posted "on".
     */
    public void setDiscoverAutoTargets(boolean discoverAutoTargets) {
        this.discoverAutoTargets = discoverAutoTargets;
    }

    public boolean isDiscoverAutoTargets() {
        return discoverAutoTargets;
    }
}
