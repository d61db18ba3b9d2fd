/*
 * Exposes a VirtualNetwork bean through the Network API. Scalar properties pass straight through
 * to the bean, while port, VLAN, server and vNIC values are converted between API wrappers and
 * beans on every call. Reads return new lists of fresh wrappers around the bean's own objects:
 * editing a returned list changes nothing, but calling a setter on a returned wrapper edits the
 * network's bean. The add methods append to the bean's live lists instead. Network profiles are
 * resolved on demand from a comma-separated URN string through the admin manager, after BMPContext
 * is set from the current execution context.
 */
package oracle.sysman.vt.service.infrastructure.network.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManager;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManagerFactory;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.BondPort;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Port;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.VlanGroup;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Vnic;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.ovm.integration.beans.network.EMBondPort;
import oracle.sysman.vt.ovm.integration.beans.network.EMPort;
import oracle.sysman.vt.ovm.integration.beans.network.EMVnic;
import oracle.sysman.vt.ovm.integration.beans.network.VirtualNetwork;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.service.infrastructure.common.InfrastructureUtil;
import oracle.sysman.vt.service.infrastructure.server.impl.ServerImpl;

/**
 * This is an implementation class repesenting Network's capability and representation.
 */

public class NetworkImpl implements Network
{
    static final long serialVersionUID = -4534066962535529774L;
    /**
     * Backing bean. getNetwork returns it directly, so callers can change the network through it.
     */
    private VirtualNetwork network;
    private static Logger logger = Logger.getLogger(NetworkImpl.class.getName());

    public NetworkImpl()
    {
        network = new VirtualNetwork();
    }

    public NetworkImpl(VirtualNetwork vnetwork)
    {
        network = vnetwork;
    }

    public void setNetworkName(String networkName)
    {
        getNetwork().setNetworkName(networkName);
    }

    public String getNetworkName()
    {
        return getNetwork().getNetworkName();
    }

    /**
     * A null list sets the bean's ports to null rather than to an empty list. Each element, bond
     * or not, goes through getEMPort, whereas addPort routes bond ports through getEMBondPort.
     */
    public void setPorts(List<Port> ports)
    {
        List<EMPort> emports = null;
        if (null != ports)
        {
            emports = new ArrayList<EMPort> (ports.size());
            for (Port p : ports)
            {
                emports.add(InfrastructureUtil.getEMPort(p));
            }
        }        
        getNetwork().setPorts(emports);
    }

    /**
     * Bond beans are recognised by their runtime type and wrapped as BondPortImpl, so callers can
     * test for BondPort; everything else becomes a PortImpl. Needs a non-null port list in the
     * bean.
     */
    public List<Port> getPorts()
    {
        List<EMPort> emPorts =  getNetwork().getPorts();
        List<Port> ports = new ArrayList<Port> (emPorts.size());
        for (EMPort p : emPorts)
        {
            if (p instanceof EMBondPort)
            {
                ports.add(new BondPortImpl((EMBondPort)p));
            }
            else
            {
                ports.add(new PortImpl(p));
            }
        }
        
        return ports;
    }

    /**
     * Appends to the bean's live port list, so that list must exist. A BondPort goes through
     * getEMBondPort, other ports through getEMPort.
     */
    public void addPort(Port port)
    {
        if (port instanceof BondPort)
        {
            getNetwork().getPorts().add(InfrastructureUtil.getEMBondPort((BondPort)port));
        }
        else
        {
            getNetwork().getPorts().add(InfrastructureUtil.getEMPort(port));
        }
            
    }

    /**
     * Uses the same conversion as addPort, but writes into the VLAN interface list that
     * getVlanPorts reads.
     */
    public void addVlanPort(Port port)
    {
        if (port instanceof BondPort)
        {
            getNetwork().getVlanInterfaces().add(InfrastructureUtil.getEMBondPort((BondPort)port));
        }
        else
        {
            getNetwork().getVlanInterfaces().add(InfrastructureUtil.getEMPort(port));
        }
    }

    public void setInternalNetwork(boolean internalNetwork)
    {
        getNetwork().setInternalNetwork(internalNetwork);
    }

    public boolean isInternalNetwork()
    {
        return getNetwork().isInternalNetwork();
    }

    public void setVirtualMachine(boolean virtualMachine)
    {
        getNetwork().setVirtualMachine(virtualMachine);
    }

    public boolean isVirtualMachine()
    {
        return getNetwork().isVirtualMachine();
    }

    public void setCluster(boolean cluster)
    {
        getNetwork().setCluster(cluster);
    }

    public boolean isCluster()
    {
        return getNetwork().isCluster();
    }

    public void setLiveMigrate(boolean liveMigrate)
    {
        getNetwork().setLiveMigrate(liveMigrate);
    }

    public boolean isLiveMigrate()
    {
        return getNetwork().isLiveMigrate();
    }

    public void setStorage(boolean storage)
    {
        getNetwork().setStorage(storage);
    }

    public boolean isStorage()
    {
        return getNetwork().isStorage();
    }

    public void setManagement(boolean management)
    {
        getNetwork().setManagement(management);
    }

    public boolean isManagement()
    {
        return getNetwork().isManagement();
    }

    public void setDescription(String description)
    {
        getNetwork().setDescription(description);
    }

    public String getDescription()
    {
        return getNetwork().getDescription();
    }

    /**
     * Mirror of getPorts over the VLAN interface list.
     */
    public List<Port> getVlanPorts()
    {
        List<EMPort> emPorts = getNetwork().getVlanInterfaces();
        List<Port> ports = new ArrayList<Port> (emPorts.size());
        
        for (EMPort p : emPorts)
        {
            if (p instanceof EMBondPort)
            {
                ports.add(new BondPortImpl((EMBondPort)p));
            }
            else
            {
                ports.add(new PortImpl(p));
            }
        }
        
        return ports;
    }

    public void setServer(Server server)
    {
        getNetwork().setServer(InfrastructureUtil.getEMServer(server));
    }

    /**
     * Always returns a new ServerImpl, even when the bean holds no server, so a null check on the
     * result cannot detect that case.
     */
    public Server getServer()
    {
        return new ServerImpl(getNetwork().getServer());
    }

    public VirtualNetwork getNetwork()
    {
        return network;
    }

    public String getUUID()
    {
        return this.getNetwork().getUUID();
    }

    public void setEmVlanGroup(VlanGroup emVlanGroup)
    {
        getNetwork().setEmVlanGroup(InfrastructureUtil.getEMVlanGroup(emVlanGroup));
    }

    /**
     * Like getServer, wraps whatever group the bean holds, null included, in a new VlanGroupImpl.
     */
    public VlanGroup getEmVlanGroup()
    {
        return new VlanGroupImpl(this.getNetwork().getEmVlanGroup());
    }

    /**
     * Adds the id to the bean's VLAN group, which must already be set through setEmVlanGroup.
     * getVlanSegment reads the network bean's own getVlanSegment, not the group.
     */
    public void setVlanSegment(Integer vlanId)
    {
        this.getNetwork().getEmVlanGroup().addVlanSegment(vlanId);
    }

    public Integer getVlanSegment()
    {
        return this.getNetwork().getVlanSegment();
    }

    public void setVlanGroupName(String name)
    {
        this.getNetwork().setVlanGroupName(name);
    }

    public String getVlanGroupName()
    {
        return this.getNetwork().getVlanGroupName();
    }

    public List<String> getJobDetailsList()
    {
        return this.getNetwork().getJobs();
    }


    public void setNetworkQos(String networkQos)
    {
        this.getNetwork().setQosName(networkQos);
    }

    public String getNetworkQos()
    {
        return this.getNetwork().getQosName();
    }

    /**
     * Stores the raw string. getNetworkProfiles later splits it on commas, so several profile URNs
     * can be given as one value.
     */
    public void setNetworkProfileURN(String urn)
    {
        this.getNetwork().setNetworkProfileUrn(urn);
    }

    /**
     * Returns null if the context or a profile lookup fails, if there is no admin manager or if no URN is set.
     * URNs that resolve to no profile are skipped, so the list can be shorter than the URN count.
     */
    public List<NetworkProfile> getNetworkProfiles()
    {
        List<NetworkProfile> netwrkProfiles = null;
         
        try
        {
            // The connection, locale and user of the current execution context are installed in
            // BMPContext before the admin manager is fetched and used.
            EMExecutionContext emContext = EMExecutionContext.getExecutionContext();

            Locale locale = emContext.getLocale();
            String user = emContext.getEMUser();

            BMPContext.setContext(emContext.getConnection(), locale, user);
            AdminManagerFactory ADMIN_FACTORY = AdminManagerFactory.getInstance();
            AdminManager adminManager = ADMIN_FACTORY.getAdminManager();

            
            String netProfileURN = this.getNetwork().getNetworkProfileUrn();
            // An empty URN string passes this check and yields an empty list, not null, because it
            // splits into no tokens.
            if (null != adminManager && null != netProfileURN)
            {                
                String[] urn = getArrayFromString (this.getNetwork().getNetworkProfileUrn());
                netwrkProfiles = new ArrayList<NetworkProfile> (urn.length);
                NetworkProfile np = null;
                
                for (int i = 0; i < urn.length; i++)
                {
                    // A failure in URN.fromString or in the lookup jumps to the catch, which
                    // discards any profiles already gathered.
                    np = adminManager.getNetworkProfile (URN.fromString(urn[i]));
                    if (null != np)
                    {
                        netwrkProfiles.add (np);
                    }
                }
           }    
            
        }
        catch (Exception e)
        {
            // Logged at SEVERE and swallowed, so callers see only a null return.
            logger.log(Level.SEVERE, e.getMessage(), e);
            netwrkProfiles = null;
        }
        
        return netwrkProfiles;
    }

    /**
     * Splits on commas with StringTokenizer, which drops empty tokens and keeps surrounding
     * spaces: "a,,b" gives ["a", "b"] and "a, b" gives ["a", " b"]. countTokens sizes the array
     * exactly, so it has no null slots.
     */
    private String[] getArrayFromString(String urn)
    {
        StringTokenizer st = new StringTokenizer(urn, ",");
        String[] urns = new String[st.countTokens()];
        int i = 0;
        
        while (st.hasMoreTokens())
        {
            urns[i++] = st.nextToken();
        }
        
        return urns;
    }

    public String getNetworkProfileURN()
    {
        return this.getNetwork().getNetworkProfileUrn();
    }


    /**
     * Returns null when the bean holds no server list and an empty list when it holds an empty
     * one, so callers must tell the two cases apart.
     */
    public List<Server> getServers()
    {
        List<Server> servers  = null;
        Server s = null; 

        if (null != getNetwork().getServers())
        {
            servers = new ArrayList<Server>();   

            for (EMServer ss : getNetwork().getServers())
            {
                s = new ServerImpl(ss);
                servers.add(s);
            }
        }
        
        return servers;
    }

    /**
     * Follows the same null-versus-empty rule as getServers, with each bean wrapped in a new
     * VnicImpl.
     */
    public List<Vnic> getVnics()
    {
        List<Vnic> vnics = null;
        Vnic v = null;

         if (null != getNetwork().getEmVnics())
         {
             vnics = new ArrayList<Vnic>();
             for (EMVnic emv : getNetwork().getEmVnics())
             {    
                v = new VnicImpl(emv);
                vnics.add(v);
             }
         }
        
        return vnics;
    }
}
