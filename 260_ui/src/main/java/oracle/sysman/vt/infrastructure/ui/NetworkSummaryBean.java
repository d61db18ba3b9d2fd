/*
 * Carries one network's display data for summary views, filled either field by field through
 * setters or copied from a Network by the second constructor. The no-argument constructor starts
 * every list empty and marks the entry custom assigned, while the Network constructor fills
 * profiles and role flags and leaves the other lists unset. Reading the QoS name checks it against
 * the QoS definitions queried over the execution context's connection and hides names not found
 * there.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.qos.NetworkQosObject;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.service.common.util.QosUtil;

/**
 * Role flags default to false and are plain values; networkRole and networkType are free strings
 * set only through their setters.
 */
public class NetworkSummaryBean {

    private String networkID;

    private String networkName;
    private String networkType;
    private String networkRole;
    public static final String SYSTEM_ASSIGNED = "System Assigned";
    public static final String CUSTOM_ASSIGNED = "Custom Assigned";
    private String assignedType;
    private boolean internalNetwork = false;
    private boolean virtualMachine = false;
    private boolean cluster = false;
    private boolean management = false;
    private boolean liveMigrate = false;
    private boolean storage = false;
    private String description;
    private String serverName;

    /**
     * Child lists are only created by the no-argument constructor; after the Network constructor,
     * the add methods need a setter call first or they fail on a null list.
     */
    private List<NetworkSummaryBean> networks = null;
    private List<PortSummaryBean> ports = null;
    private List<PortSummaryBean> vlanInterfaces = null;
    private List<NetworkProfileBean> networkProfiles = null;

    private String networkQoS;

    /**
     * Starts with empty lists so addNetwork, addPort and addVlanPort work at once; assignedType
     * defaults to CUSTOM_ASSIGNED.
     */
    public NetworkSummaryBean() {
        networks = new ArrayList<>();
        ports = new ArrayList<>();
        vlanInterfaces = new ArrayList<>();
        networkProfiles = new ArrayList<>();
        assignedType = CUSTOM_ASSIGNED;
    }

    /**
     * Copies the name, UUID, description, role flags, server host name and raw QoS name from the
     * network, and wraps each network profile in a NetworkProfileBean; a null or empty profile
     * list leaves an empty list. assignedType stays null here.
     */
    public NetworkSummaryBean(Network network) {
        this.setNetworkName(network.getNetworkName());
        this.setNetworkID(network.getUUID());
        this.setDescription(network.getDescription());
        this.setInternalNetwork(network.isInternalNetwork());
        this.setManagement(network.isManagement());
        this.setVirtualMachine(network.isVirtualMachine());
        this.setCluster(network.isCluster());
        this.setLiveMigrate(network.isLiveMigrate());
        this.setStorage(network.isStorage());
        this.setServerName(network.getServer().getHostname());
        this.setNetworkQoS(network.getNetworkQos());
        this.networkProfiles = new ArrayList<>();
        if ((network.getNetworkProfiles() != null) &&
                (network.getNetworkProfiles().size() > 0)) {

            for (NetworkProfile np : network.getNetworkProfiles()) {
                this.networkProfiles.add(new NetworkProfileBean(np));
            }
        }
        // Management networks with no description get a fixed explanatory text; the check runs
        // after the copy, so a description from the network wins.
        if (this.management &&
                ((this.description == null) || (this.description.length() == 0))) {
            this.setDescription("This management network is created automatically during discovering Virtual Server");
        }
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public String getNetworkName() {
        return networkName;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkRole(String networkRole) {
        this.networkRole = networkRole;
    }

    public String getNetworkRole() {
        return networkRole;
    }


    public void setNetworks(List<NetworkSummaryBean> networks) {
        this.networks = networks;
    }

    public List<NetworkSummaryBean> getNetworks() {
        return networks;
    }

    public void addNetwork(NetworkSummaryBean network) {
        getNetworks().add(network);

    }

    public void setPorts(List<PortSummaryBean> ports) {
        this.ports = ports;
    }

    public List<PortSummaryBean> getPorts() {
        return ports;
    }

    public void addPort(PortSummaryBean port) {
        getPorts().add(port);

    }

    public void addVlanPort(PortSummaryBean port) {
        getVlanInterfaces().add(port);

    }

    public void setInternalNetwork(boolean internalNetwork) {
        this.internalNetwork = internalNetwork;
    }

    public boolean isInternalNetwork() {
        return internalNetwork;
    }

    public void setVirtualMachine(boolean virtualMachine) {
        this.virtualMachine = virtualMachine;
    }

    public boolean isVirtualMachine() {
        return virtualMachine;
    }

    public void setCluster(boolean cluster) {
        this.cluster = cluster;
    }

    public boolean isCluster() {
        return cluster;
    }

    public void setLiveMigrate(boolean liveMigrate) {
        this.liveMigrate = liveMigrate;
    }

    public boolean isLiveMigrate() {
        return liveMigrate;
    }

    public void setStorage(boolean storage) {
        this.storage = storage;
    }

    public boolean isStorage() {
        return storage;
    }

    public void setManagement(boolean management) {
        this.management = management;
    }

    public boolean isManagement() {
        return management;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setVlanInterfaces(List<PortSummaryBean> vlanInterfaces) {
        this.vlanInterfaces = vlanInterfaces;
    }

    public List<PortSummaryBean> getVlanInterfaces() {
        return vlanInterfaces;
    }

    public void setNetworkProfiles(List<NetworkProfileBean> networkProfiles) {
        this.networkProfiles = networkProfiles;
    }

    public List<NetworkProfileBean> getNetworkProfiles() {
        return networkProfiles;
    }

    public void setNetworkQoS(String networkQoS) {
        this.networkQoS = networkQoS;
    }

    /**
     * Filters the stored name on every call, so each read runs a QoS query; the field itself is
     * never changed by the filter.
     */
    public String getNetworkQoS() {
        return getFilteredQosName(this.networkQoS);
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerName() {
        return serverName;
    }

    public void setNetworkID(String networkID) {
        this.networkID = networkID;
    }

    public String getNetworkID() {
        return networkID;
    }

    /**
     * Takes either constant or any other string; nothing here checks the value.
     */
    public void setAssignedType(String systemAssigned) {
        assignedType = systemAssigned;
    }

    public String getAssignedType() {
        return assignedType;
    }

    // If the network Qos doesn't exist in the EM, clean it up
    private String getFilteredQosName(String qosName) {
        // Null or empty names are returned unchanged without a query. For example, a stored "Gold"
        // with QoS definitions "Gold" and "Silver" returns "Gold", while definitions that lack it
        // return null.
        if (qosName != null && !qosName.isEmpty()) {
            try {
                boolean qosNameExists = false;
                List<NetworkQosObject> QosList = new ArrayList<>();
                QosList = QosUtil.getNetworkQos((OracleConnection) EMExecutionContext.getExecutionContext().getConnection());

                if (QosList != null) {
                    for (NetworkQosObject qos : QosList) {
                        // Names must match exactly, case included; the loop stops at the first
                        // match.
                        if (qos.getName().equals(qosName)) {
                            qosNameExists = true;
                            break;
                        }
                    }

                    if (!qosNameExists)
                        qosName = null;
                } else {
                    // A null query result is treated as an error; it and any other exception are
                    // caught below, so the original name is returned unchanged rather than
                    // cleared.
                    throw new VirtualizationException("Error retrieving the EM Network QOS.");
                }
            }
            catch (Exception ex) {
            }
        }
        return qosName;
    }
}
