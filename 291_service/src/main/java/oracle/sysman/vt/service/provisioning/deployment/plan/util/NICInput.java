/*
 * Describes one network interface for a deployment: profile, IP address, hostname, subnet mask,
 * gateway and name servers. All of them are stored as strings with no parsing or validation.
 * Instances are the inner values of DeploymentInput's network properties map.
 */
package oracle.sysman.vt.service.provisioning.deployment.plan.util;

public class NICInput {
    private String networkProfile;
    private String ipAddress;
    private String hostname;
    private String subnetMask;
    private String defaultGateway;
    /**
     * A single string, even if it lists several servers. This class does not split or check it.
     */
    private String nameServers;

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getHostname() {
        return hostname;
    }

    public void setSubnetMask(String subnetMask) {
        this.subnetMask = subnetMask;
    }

    public String getSubnetMask() {
        return subnetMask;
    }

    public void setDefaultGateway(String defaultGateway) {
        this.defaultGateway = defaultGateway;
    }

    public String getDefaultGateway() {
        return defaultGateway;
    }

    public void setNameServers(String nameServers) {
        this.nameServers = nameServers;
    }

    public String getNameServers() {
        return nameServers;
    }

    public void setNetworkProfile(String networkProfile) {
        this.networkProfile = networkProfile;
    }

    public String getNetworkProfile() {
        return networkProfile;
    }
}
