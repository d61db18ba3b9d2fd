/*
 * Extends the base cluster settings with network choices for creating a cluster: tenant group,
 * external network, DHCP flag, gateway, netmask, load balancer IP, VRRP value, and name server and
 * search domain lists. Setters store values without checks, and toString builds a one-line summary
 * from both the parent's getters and this class's own fields.
 */
package oracle.sysman.vt.pcaintegration.pojo.beans.cluster;

import java.util.List;

import oracle.sysman.vt.pcaintegration.pojo.beans.KubernetesConfigBean;

public class KubernetesClusterConfigBean extends KubernetesConfigBean {
    private static final long serialVersionUID = 2904240527863809777L;
    private String tenantGroupName;
    private String externalNetworkName;
    /**
     * Starts true, so a new bean uses DHCP until setIsDhcp(false) is called; the gateway and
     * netmask fields stay null unless set, whatever this flag holds.
     */
    private boolean isDhcp = true;
    private String gateway;
    private String loadBalancerIP;
    private String vrrp;
    private List<String> nameServerList;
    private List<String> searchDomainList;
    private String netmask;

    public KubernetesClusterConfigBean() {
        super();
    }

    public void setTenantGroupName(String tenantGroupName) {
        this.tenantGroupName = tenantGroupName;
    }

    public String getTenantGroupName() {
    	return tenantGroupName;
    }

    public void setExternalNetworkName(String externalNetworkName) {
        this.externalNetworkName = externalNetworkName;
    }

    public String getExternalNetworkName() {
        return this.externalNetworkName;
    }

    public void setLoadBalancerIP(String ip) {
        this.loadBalancerIP = ip;
    }

    public String getLoadBalancerIP() {
        return this.loadBalancerIP;
    }

    public void setIsDhcp(boolean isDhcp) {
        this.isDhcp = isDhcp;
    }

    /**
     * Named getIsDhcp rather than isDhcp, so JavaBeans introspection sees a property called
     * isDhcp, matching the setter setIsDhcp.
     */
    public boolean getIsDhcp() {
        return this.isDhcp;
    }

    public void setVrrp(String v) {
        this.vrrp = v;
    }

    public String getVrrp() {
        return this.vrrp;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getGateway() {
        return this.gateway;
    }

    public void setNetmask(String p) {
        this.netmask = p;
    }

    public String getNetmask() {
        return this.netmask;
    }

    public void setNameServerList(List<String> nameServerList) {
        this.nameServerList = nameServerList;
    }

    public List<String> getNameServerList() {
        return this.nameServerList;
    }

    public void setSearchDomainList(List<String> searchDomainList) {
        this.searchDomainList = searchDomainList;
    }

    public List<String> getSearchDomainList() {
        return this.searchDomainList;
    }

    @Override
    public String
    toString() {
        // Leaves out externalNetworkName, loadBalancerIP, vrrp, netmask and workerQty; null fields
        // print as the word null, and lists print through their own toString.
        return "ClusterName=" + getClusterName() + ", TenantGroupName=" + tenantGroupName +
               ", masterCPUs=" + getMasterCpus() + ", MasterMemory=" + getMasterMemory() +
               ", workerCPUs=" + getWorkerCpus() + ", workerMemory=" + getWorkerMemory() +
               ", workerHostnames=" + getWorkerHostnames() + ", masterHostnames=" + getMasterHostnames() +
               ", Repository=" + getRepository() + ", isDhcp=" + isDhcp + ", Gateway=" + gateway +
               ", NameServerList=" + nameServerList + ", SearchDomainList=" + searchDomainList + "]";
    }
}
