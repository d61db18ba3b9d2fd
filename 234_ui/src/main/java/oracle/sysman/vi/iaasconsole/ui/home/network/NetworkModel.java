/*
 * Loads the networks of the selected site for a table page and holds them as two parallel row
 * lists. getRefresh is the entry point: when the NetworkView in pageFlowScope asks for a reload,
 * or a list is null, it calls initData. initData reads the site name from pageFlowScope and
 * fetches virtual ethernets, vnets, reservations and access entries from ResourceProviderService.
 * It groups them with Util.createNetworksMap and keeps the service or tenant group chosen by
 * networkType. Each kept NetworkInfo is copied into a VnetBean at the same index, so after a load
 * one row key gives the same network from getNetwork and getVnet.
 */
package oracle.sysman.vi.iaasconsole.ui.home.network;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernet;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.Vnet;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VnetAccess;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VnetReservation;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.iaas.pojo.service.ResourceProviderService;
import oracle.sysman.vi.iaasconsole.ui.target.vserver.Util;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VnetBean;

public class NetworkModel implements Serializable
{
    private static final Logger _logger =
            Logger.getLogger(NetworkModel.class);
    
    private static final long serialVersionUID = 1L;
    private List<NetworkInfo> networks = null;
    /**
     * Must be set before the first getRefresh call, otherwise initData loads nothing.
     */
    private String networkType;

    private transient List<VEthernet> vEthernets = null;
    /**
     * Transient: deserialization leaves this null because the initializer does not run, so the
     * next getRefresh call reloads the data.
     */
    private transient List<VnetBean> vNets = new ArrayList<VnetBean>();

    private void initData()
    {
        // networkType can not be null
        if (Utils.isEmpty(networkType))
        {
            // Returns without loading, so null lists stay null and the next getRefresh call tries
            // again.
            _logger.severe("networkType is empty, can not initialize data",
                           new Object[0]);
            return;
        }

        String siteName =
                (String)AdfUtil.resolveVariable("pageFlowScope.networkView.selectedSite");
        if (Utils.isEmpty(siteName))
            return;

        try
        {
            vEthernets =
                    ResourceProviderService.getAvailableVEthernets(siteName);
            List<Vnet> vNetList =
                ResourceProviderService.getAvailableVnets(siteName);
            List<VnetReservation> vnetReservations =
                ResourceProviderService.getVnetReservations(siteName);
            List<VnetAccess> vnetAccess =
                ResourceProviderService.getVnetAccessList(siteName);

            Map networksMap =
                    Util.createNetworksMap(vNetList, vEthernets, vnetReservations, vnetAccess);
            
            // The map is keyed by resource strings, so networkType "SERVICE" selects the service
            // group and any other value selects the tenant group.
            String networksSelection =
                    "SERVICE".equals(networkType) ? Utils.getResourceString("SERVICE_NETWORKS") :
                    Utils.getResourceString("TENANT_NETWORKS");

            if (networksMap != null && networksMap.size() > 0)
            {
                networks =
                        (List)networksMap.get(networksSelection);
            }
            
            // A fresh list on each load keeps rows from an earlier site from remaining.
            vNets = new ArrayList<VnetBean>();
            for (NetworkInfo netInfo : networks)
            {
                VnetBean vNet = new VnetBean();
                vNet.setName(netInfo.getName());
                vNet.setDescription(netInfo.getDescription());
                vNet.setType(netInfo.getType());
                vNet.setAccount(netInfo.getAccount());
                vNet.setIpranges(netInfo.getIpRangesList());
                vNet.setIprangesStr(netInfo.getIpranges());
                vNet.setCidr(netInfo.getCidr());
                vNet.setVethernet(netInfo.getVethernet());
                vNet.setGlobalIpNum(netInfo.getGlobalIpNum());
                // Only service networks get a serviceNetwork value, taken from their vethernet.
                if (netInfo.isServiceNetwork())
                    vNet.setServiceNetwork(netInfo.getVethernet());
                
                vNets.add(vNet);
            }
        }
        catch (Exception e)
        {
            // Any failure while fetching or copying leaves all three lists empty but not null, so
            // getRefresh does not retry until a table reload is requested.
            _logger.fine("Failed trying to get the list of Networks.", e);
            networks = new ArrayList<NetworkInfo>();
            vEthernets = new ArrayList<VEthernet>();
            vNets = new ArrayList<VnetBean>();
        }
    }

    /**
     * A key outside the loaded rows returns null; with 3 networks, keys -1 and 3 both give null.
     */
    public NetworkInfo getNetwork(int rowKey)
    {
        if (rowKey >= 0 && rowKey < networks.size())
            return networks.get(rowKey);
        else
            return null;
    }

    public VnetBean getVnet(int rowKey)
    {
        if (rowKey >= 0 && rowKey < vNets.size())
            return vNets.get(rowKey);
        else
            return null;
    }
    
    public void setNetworks(List<NetworkInfo> networks)
    {
        this.networks = networks;
    }

    public List<NetworkInfo> getNetworks()
    {
        return networks;
    }

    public void setNetworkType(String networkType)
    {
        this.networkType = networkType;
    }

    public String getNetworkType()
    {
        return networkType;
    }

    public void setVNets(List<VnetBean> vNets)
    {
        this.vNets = vNets;
    }

    public List<VnetBean> getVNets()
    {
        return vNets;
    }

    /**
     * Always returns true; reading this property matters only for the load it may trigger.
     */
    public Boolean getRefresh()
    {
        if (isReloadTable() || networks == null || vNets == null)
        {
            initData();
        }

        return true;
    }
    
    public boolean isReloadTable()
    {
        // With no NetworkView in pageFlowScope there is nothing to ask, so no reload is forced.
        NetworkView networkView=(NetworkView)AdfUtil.resolveVariable("pageFlowScope.networkView");
        if(networkView==null)
            return false;
        // Each network type has its own table view, so only that table's flag counts.
        return networkView.getTableView(networkType).isReloadTable();
    }

    public void setVEthernets(List<VEthernet> vEthernets)
    {
        this.vEthernets = vEthernets;
    }

    public List<VEthernet> getVEthernets()
    {
        return vEthernets;
    }
}
