/*
 * Carries one network profile's name, subnet and IP counts for display; the used count is derived
 * rather than stored.
 */
package oracle.sysman.vt.central.ui.target.zone.model;

import java.io.Serializable;

public class NetworkProfileBasicInfo implements Serializable
{
    private String networkProfileName;
    private String subnetIP;
    private String subnetMask;
    private int totalIP;
    private int availableIP;

    public NetworkProfileBasicInfo()
    {
    }

    public void setNetworkProfileName(String networkProfileName)
    {
        this.networkProfileName = networkProfileName;
    }

    public String getNetworkProfileName()
    {
        return networkProfileName;
    }

    public void setSubnetIP(String subnetIP)
    {
        this.subnetIP = subnetIP;
    }

    public String getSubnetIP()
    {
        return subnetIP;
    }

    public void setSubnetMask(String subnetMask)
    {
        this.subnetMask = subnetMask;
    }

    public String getSubnetMask()
    {
        return subnetMask;
    }

    public void setTotalIP(int totalIP)
    {
        this.totalIP = totalIP;
    }

    public int getTotalIP()
    {
        return totalIP;
    }

    public void setAvailableIP(int availableIP)
    {
        this.availableIP = availableIP;
    }

    public int getAvailableIP()
    {
        return availableIP;
    }

    /**
     * Used addresses are the total minus those still available, so a profile with 10 addresses and
     * 4 available reports 6; no bounds are enforced, so an available count above the total gives a
     * negative value.
     */
    public int getUsedIP()
    {
        return totalIP - availableIP;
    }
}
