/*
 * Models a virtual machine host target. The default and one-name constructors set the type to
 * host, agentUrl holds the master monitoring agent's URL after loadPropertiesFromEM, and its links
 * use the virtualMachines segment.
 */
package oracle.sysman.xa.webservice.model.inbound;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emSDK.core.target.ManageableEntity;

public class EMVirtualMachine extends EMTarget {
    String agentUrl;

    public EMVirtualMachine() {
        super();
        setTargetType("host");
    }

    public EMVirtualMachine(String targetName, String targetType) {
        super(targetName, targetType);
    }

    public EMVirtualMachine(String targetName) {
        super(targetName, "host");
    }

    public void setAgentUrl(String agentUrl) {
        this.agentUrl = agentUrl;
    }

    public String getAgentUrl() {
        return agentUrl;
    }

    /**
     * Builds a host entity from the argument's name rather than this object's, with host as the
     * type whatever targetType holds. It stores the entity on this object and returns it, and
     * attaches no agents.
     */
    public ManageableEntity createManageableEntity(EMVirtualMachine vm) throws Exception {

        ManageableEntity me = new ManageableEntity("host", vm.getName());
        me.setDisplayName(vm.getName());
        this.setManageableEntity(me);
        return me;
    }

    @Override
    public String getEmResourceName() {
        return "virtualMachines";
    }

    /**
     * Adds agentUrl to the superclass fields and rejects any object that is not an
     * EMVirtualMachine.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EMVirtualMachine)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        EMVirtualMachine other = (EMVirtualMachine) object;
        if (agentUrl == null ? other.agentUrl != null : !agentUrl.equals(other.agentUrl)) {
            return false;
        }
        return true;
    }

    /**
     * Extends the superclass hash with agentUrl, counted as 0 when null.
     */
    @Override
    public int hashCode() {
        final int PRIME = 37;
        int result = super.hashCode();
        result = PRIME * result + ((this.agentUrl == null) ? 0 : this.agentUrl.hashCode());
        return result;
    }

    @Override
    public void loadPropertiesFromEM(Connection conn) throws SQLException {
        super.loadPropertiesFromEM(conn);

        // When several master agents are listed the last one wins; with none, agentUrl keeps its
        // earlier value.
        for (EMMonitoringAgent ag : getMonitoringAgents()) {
            if (ag.isMaster()) {
                setAgentUrl(ag.getAgentUrl());
            }
        }
    }
}
