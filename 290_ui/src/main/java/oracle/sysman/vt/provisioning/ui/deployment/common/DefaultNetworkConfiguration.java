package oracle.sysman.vt.provisioning.ui.deployment.common;

/**
 * Settings of one assembly network for a deployment: its backend network, QoS type and IP
 * assignment.
 */
public class DefaultNetworkConfiguration
{
    private String name;
    private String networkProfileName;
    private String backendNetwork;
    private String ipAssignment;
    private String type;

    public DefaultNetworkConfiguration(String name, String networkProfileName,
                                       String backendNetwork, String ipAssignment)
    {
        this.name = name;
        this.networkProfileName = networkProfileName;
        this.backendNetwork = backendNetwork;
        this.ipAssignment = ipAssignment;
    }

    public String getName()
    {
        return name;
    }

    public void setBackendNetwork(String backendNetwork)
    {
        this.backendNetwork = backendNetwork;
    }

    public String getBackendNetwork()
    {
        return backendNetwork;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getType()
    {
        return type;
    }
}
