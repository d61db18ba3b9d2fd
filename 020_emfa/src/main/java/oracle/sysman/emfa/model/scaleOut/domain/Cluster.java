/*
 * Describes one cluster: its name, the applications it holds, the source servers, a server name
 * with its plain, SSL and admin ports, and whether the node manager starts. The two lists start as
 * empty ArrayLists, so their getters return a non-null list until a setter passes null. The list
 * setters keep the caller's list itself, so later changes to it show through the getters, and
 * adding to a getter's result changes this cluster.
 */
package oracle.sysman.emfa.model.scaleOut.domain;

import java.util.ArrayList;
import java.util.List;

public class Cluster {
    

    private String name;
    List<Application> applications = new ArrayList<Application>();

    private String serverName;
    private Integer serverPort;
    private Integer serverSSLPort;
    private Integer serverAdminPort;
    /**
     * A primitive, so it reads false until set, while startNodeManager below is a Boolean and
     * reads null until set.
     */
    private boolean enableSSLPort;
    private Boolean startNodeManager;
    private List<Server> sourceServers = new ArrayList<Server>();


    public Cluster() {
        super();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setApplications(List<Application> applications) {
        this.applications = applications;
    }

    public List<Application> getApplications() {
        return applications;
    }
    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerPort(Integer serverPort) {
        this.serverPort = serverPort;
    }

    public Integer getServerPort() {
        return serverPort;
    }

    public void setStartNodeManager(Boolean startNodeManager) {
        this.startNodeManager = startNodeManager;
    }

    public Boolean getStartNodeManager() {
        return startNodeManager;
    }

    public void setSourceServers(List<Server> sourceServers) {
        this.sourceServers = sourceServers;
    }

    public List<Server> getSourceServers() {
        return sourceServers;
    }

    public void setServerSSLPort(Integer serverSSLPort) {
        this.serverSSLPort = serverSSLPort;
    }

    public Integer getServerSSLPort() {
        return serverSSLPort;
    }

    public void setEnableSSLPort(boolean enableSSLPort) {
        this.enableSSLPort = enableSSLPort;
    }

    public boolean isEnableSSLPort() {
        return enableSSLPort;
    }

    public void setServerAdminPort(Integer serverAdminPort) {
        this.serverAdminPort = serverAdminPort;
    }

    public Integer getServerAdminPort() {
        return serverAdminPort;
    }
}
