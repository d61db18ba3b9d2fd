/*
 * Backs the general-settings form for creating or editing a network. initializeData runs after
 * construction and builds five localized roles in a fixed order: server management, cluster
 * heartbeat, storage, live migrate and virtual machine. Each role has one type flag set to true.
 * In edit mode, role selection, name, description, server and inter/intra choice are read from the
 * network summary bean. Otherwise only the virtual machine role is preselected. Because edit and
 * network are read only once, they must hold their values before initializeData runs. The other
 * members are plain properties bound by the page.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.view.util.AdfUtil;

public class NetworkGeneralPageModel {

    private String networkName;
    private String description;
    /**
     * Written false by initializeData in create mode; the shown code does not read it otherwise.
     */
    private boolean networkType;
    /**
     * intraServer and interServer default to inter-server; edit mode overwrites both.
     */
    private boolean intraServer = false;
    private boolean interServer = true;
    /**
     * Filled by initializeData in this order: server management, cluster heartbeat, storage, live
     * migrate, virtual machine.
     */
    private List<NetworkRole> networkRoles;
    private boolean enableJumboFrame;
    private String virtualServer;
    private NetworkSummaryBean network;
    private boolean edit;
    private boolean management;
    private String ovmMgrName;
    private String ovmMgrType;

    @PostConstruct
    public void initializeData() {
        // The bundle is looked up for the client locale. A missing key makes getString throw
        // MissingResourceException.
        Locale locale = AdfUtil.getClientLocale();
        ResourceBundle resourceBundle =
            ResourceBundle.getBundle("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                     locale);
        this.networkRoles = new ArrayList<NetworkRole>();
        NetworkRole role = new NetworkRole();
        role.setName(resourceBundle.getString("SERVER_MANAGEMENT"));
        role.setDescription(resourceBundle.getString("SERVER_MANAGEMENT_DESC"));
        // In edit mode network must be non-null, because each role's selection is read from it.
        if (edit) {
            role.setSelected(this.network.isManagement());
        } else {
            role.setSelected(Boolean.FALSE);
        }
        // Only the flag for this role's type is set true; the other four keep their false
        // defaults.
        role.setServerMgmt(true);
        this.networkRoles.add(role);
        role = new NetworkRole();
        role.setName(resourceBundle.getString("CLUSTER_HEARTBEAT"));
        role.setDescription(resourceBundle.getString("CLUSTER_HEARTBEAT_DESC"));
        if (edit) {
            role.setSelected(this.network.isCluster());
        } else {
            role.setSelected(Boolean.FALSE);
        }
        role.setCluster(true);
        this.networkRoles.add(role);
        role = new NetworkRole();
        role.setName(resourceBundle.getString("STORAGE"));
        role.setDescription(resourceBundle.getString("STORAGE_DESC"));
        if (edit) {
            role.setSelected(this.network.isStorage());
        } else {
            role.setSelected(Boolean.FALSE);
        }
        role.setStorage(true);
        this.networkRoles.add(role);
        role = new NetworkRole();
        role.setName(resourceBundle.getString("LIVE_MIGRATE"));
        role.setDescription(resourceBundle.getString("LIVE_MIGRATE_DESC"));
        if (edit) {
            role.setSelected(this.network.isLiveMigrate());
        } else {
            role.setSelected(Boolean.FALSE);
        }
        role.setLiveMigrate(true);
        this.networkRoles.add(role);
        role = new NetworkRole();
        role.setName(resourceBundle.getString("VIRTUAL_MACHINE"));
        role.setDescription(resourceBundle.getString("VIRTUAL_MACHINE_DESC"));
        if (edit) {
            role.setSelected(this.network.isVirtualMachine());
        } else {
            // Virtual machine is the only role checked by default when creating a network.
            role.setSelected(Boolean.TRUE);
        }
        role.setVirtualMachine(true);
        this.networkRoles.add(role);
        // interServer and intraServer are always set as opposites, so an internal network gives
        // intraServer true and interServer false.
        if (edit) {
            this.networkName = this.network.getNetworkName();
            this.description = this.network.getDescription();
            this.interServer = !this.network.isInternalNetwork();
            this.intraServer = this.network.isInternalNetwork();
            this.virtualServer = this.network.getServerName();
        } else {
            // In create mode the name, description and virtual server keep whatever values they
            // already had.
            this.networkType = false;
        }
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public String getNetworkName() {
        return networkName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setNetworkType(boolean networkType) {
        this.networkType = networkType;
    }

    public boolean isNetworkType() {
        return networkType;
    }

    public void setVirtualServer(String virtualServer) {
        this.virtualServer = virtualServer;
    }

    public String getVirtualServer() {
        return virtualServer;
    }

    /**
     * Builds a new list on each call. The values are INTER_SERVER and INTRA_SERVER, and the labels
     * are fixed English strings rather than bundle text.
     */
    public List<SelectItem> getNetworkTypes() {
        List<SelectItem> networkTypes = new ArrayList<SelectItem>();
        SelectItem item = new SelectItem("INTER_SERVER");
        item.setLabel("Inter-Server");
        networkTypes.add(item);
        item = new SelectItem("INTRA_SERVER");
        item.setLabel("Intra-Server");
        networkTypes.add(item);
        return networkTypes;
    }

    public void setNetworkRoles(List<NetworkRole> networkRoles) {
        this.networkRoles = networkRoles;
    }

    public List<NetworkRole> getNetworkRoles() {
        return networkRoles;
    }

    public void setIntraServer(boolean intraServer) {
        this.intraServer = intraServer;
    }

    public boolean isIntraServer() {
        return intraServer;
    }

    public void setInterServer(boolean interServer) {
        this.interServer = interServer;
    }

    public boolean isInterServer() {
        return interServer;
    }

    public void setEnableJumboFrame(boolean enableJumboFrame) {
        this.enableJumboFrame = enableJumboFrame;
    }

    public boolean isEnableJumboFrame() {
        return enableJumboFrame;
    }

    /**
     * One row of the roles table. selected holds the checkbox state, and the five boolean flags
     * say which role the row stands for. Because it is an inner class, each instance belongs to an
     * enclosing page model.
     */
    public class NetworkRole {
        private String name;
        private String description;
        /**
         * A Boolean object, so it stays null until setSelected is called; initializeData always
         * sets it.
         */
        private Boolean selected;
        private boolean serverMgmt = false;
        private boolean cluster = false;
        private boolean virtualMachine = false;
        private boolean liveMigrate = false;
        private boolean storage = false;

        //Constructors
        public NetworkRole() {}

        //Setters/Getters
        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setSelected(Boolean selected) {
            this.selected = selected;
        }

        public Boolean getSelected() {
            return selected;
        }


        public void setServerMgmt(boolean serverMgmt) {
            this.serverMgmt = serverMgmt;
        }

        public boolean isServerMgmt() {
            return serverMgmt;
        }

        public void setCluster(boolean cluster) {
            this.cluster = cluster;
        }

        public boolean isCluster() {
            return cluster;
        }

        public void setVirtualMachine(boolean virtualMachine) {
            this.virtualMachine = virtualMachine;
        }

        public boolean isVirtualMachine() {
            return virtualMachine;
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
    }

    /**
     * Must be set before initializeData when edit is true, since the role selections and form
     * fields are copied from it then.
     */
    public void setNetwork(NetworkSummaryBean network) {
        this.network = network;
    }

    public NetworkSummaryBean getNetwork() {
        return network;
    }

    /**
     * Read only when initializeData runs. Changing it later does not rebuild the roles or refill
     * the fields.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setOvmMgrName(String ovmMgrName) {
        this.ovmMgrName = ovmMgrName;
    }

    public String getOvmMgrName() {
        return ovmMgrName;
    }

    public void setOvmMgrType(String ovmMgrType) {
        this.ovmMgrType = ovmMgrType;
    }

    public String getOvmMgrType() {
        return ovmMgrType;
    }

    public void setManagement(boolean management) {
        this.management = management;
    }

    public boolean isManagement() {
        return management;
    }
}
