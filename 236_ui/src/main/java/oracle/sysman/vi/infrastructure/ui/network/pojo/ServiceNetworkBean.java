/*
 * Holds a service network's form data: name, vlan and pkey kept as strings, description, type, the
 * switch ports it uses, flags for pkeyFromPool, infranet and foreignPartition, and a provider-node
 * count. The only derived value is the port count, which is taken from the switchPorts list on
 * every read.
 */
package oracle.sysman.vi.infrastructure.ui.network.pojo;

import java.util.List;

public class ServiceNetworkBean {
    private String name;
    private String vlan;
    private String description, pkey, type;
    private List<SwitchPortBean> switchPorts;
    /**
     * Never assigned and has no setter; getSwitchPortsNum reads the list size instead.
     */
    private int switchPortsNum;
    /**
     * Boxed, so it can be null when no count was given.
     */
    private Integer providerNodesNum;
    /**
     * Both start false, as Java booleans do; the explicit false on foreignPartition has the same
     * effect.
     */
    private boolean pkeyFromPool, infranet;
    private boolean foreignPartition = false;

    public ServiceNetworkBean() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setVlan(String vlan) {
        this.vlan = vlan;
    }

    public String getVlan() {
        return vlan;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setSwitchPorts(List<SwitchPortBean> switchPorts) {
        this.switchPorts = switchPorts;
    }

    public List<SwitchPortBean> getSwitchPorts() {
        return switchPorts;
    }

    /**
     * switchPorts must be set first: a null list throws NullPointerException here. An empty list
     * gives 0.
     */
    public int getSwitchPortsNum() {
        return this.switchPorts.size();
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setPkey(String pkey) {
        this.pkey = pkey;
    }

    public String getPkey() {
        return pkey;
    }

    public void setPkeyFromPool(boolean pkeyFromPool) {
        this.pkeyFromPool = pkeyFromPool;
    }

    public boolean isPkeyFromPool() {
        return pkeyFromPool;
    }

    public void setInfranet(boolean infranet) {
        this.infranet = infranet;
    }

    public boolean isInfranet() {
        return infranet;
    }

    public void setProviderNodesNum(Integer providerNodesNum) {
        this.providerNodesNum = providerNodesNum;
    }

    public Integer getProviderNodesNum() {
        return providerNodesNum;
    }

    public void setForeignPartition(boolean foreignPartition) {
        this.foreignPartition = foreignPartition;
    }

    public boolean isForeignPartition() {
        return foreignPartition;
    }

}
