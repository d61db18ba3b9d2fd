/*
 * Models a source domain: its name and target name, credentials, clusters, connection protocol and
 * port, farm prefix, domain and WebLogic homes, machine name, and whether the admin port is
 * enabled. Apart from isSSLProtocol, every method reads or writes one field with no checks.
 */
package oracle.sysman.emfa.model.scaleOut.domain;

import java.util.ArrayList;
import java.util.List;

public class Domain {

    private String name;
    private String targetName;
    private Credentials credentials;
    /**
     * Starts as an empty ArrayList, so getClusters is non-null until setClusters passes null; the
     * setter keeps the caller's list rather than copying it.
     */
    private List<Cluster> clusters = new ArrayList<Cluster>();
    private String protocol;
    private String port;

    private String farmPrefix;
    private String domainHome;
    private String webLogicHome;
    private String machineName;
    /**
     * Primitive, so it reads false until set.
     */
    private boolean adminPortEnabled;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetName() {
        return targetName;
    }

    public Credentials getCredentials() {
        return credentials;
    }

    public void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }

    public void setClusters(List<Cluster> clusters) {
        this.clusters = clusters;
    }

    public List<Cluster> getClusters() {
        return clusters;
    }

    public void setFarmPrefix(String farmPrefix) {
        this.farmPrefix = farmPrefix;
    }

    public String getFarmPrefix() {
        return farmPrefix;
    }

    public void setDomainHome(String sourceDomainHome) {
        this.domainHome = sourceDomainHome;
    }

    public String getDomainHome() {
        return domainHome;
    }

    public void setWebLogicHome(String webLogicHome) {
        this.webLogicHome = webLogicHome;
    }

    public String getWebLogicHome() {
        return webLogicHome;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getProtocol() {
        return protocol;
    }

    /**
     * True only when the protocol equals "t3s" exactly: the match is case-sensitive, so "T3S",
     * "t3" or a null protocol all give false. Reads through getProtocol, so it sees whatever was
     * last set.
     */
    public boolean isSSLProtocol(){
        return "t3s".equals(getProtocol());
    }

    public void setAdminPortEnabled(boolean adminPortEnabled) {
        this.adminPortEnabled = adminPortEnabled;
    }

    public boolean isAdminPortEnabled() {
        return adminPortEnabled;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getPort() {
        return port;
    }


}
