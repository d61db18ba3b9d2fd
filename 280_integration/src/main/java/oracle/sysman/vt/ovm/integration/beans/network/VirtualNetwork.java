/*
 * Aggregates what is known about one virtual network: its name, description and role flags, the
 * physical and VLAN interface ports attached to it, the servers it spans, its virtual NICs, a QoS
 * name, a network profile URN and a VLAN group. The constructor gives each collection, the single
 * server and the VLAN group a fresh instance, so getters and add methods work on a new object
 * without setup. VLAN data is not stored here directly; the VLAN segment and group-name accessors
 * delegate to the held EMVlanGroup, reading and replacing its segment list and name.
 */
package oracle.sysman.vt.ovm.integration.beans.network;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;

public class VirtualNetwork extends OVMBean implements Serializable
{
    //~ Static fields/initializers ---------------------------------------------

    private static final long       serialVersionUID    = -4034887293591415078L;

    //~ Instance fields --------------------------------------------------------

    private String networkName;

    /**
     * The six role flags are independent booleans with nothing tying them together, so a network
     * can be marked for several roles at once or for none.
     */
    private boolean internalNetwork = false;

    private boolean virtualMachine  = false;

    private boolean cluster         = false;

    private boolean management      = false;

    private boolean liveMigrate     = false;

    private boolean storage         = false;

    private String description;

    /**
     * The constructor overwrites these null initializers, so both port lists stay null only if a
     * setter is passed null.
     */
    private List<EMPort> ports          = null;

    private List<EMPort> vlanInterfaces = null;

    private EMServer server;

    private EMVlanGroup emVlanGroup;

    private String networkProfileUrn;
    
    public static final String NETWORK_PROFILE_URN_KEY = "NETWOKRPROFILE";
    
    private List<EMServer> servers;
    
    private String qosName;
    
    private List<EMVnic> emVnics;

    //~ Constructors -----------------------------------------------------------

    /**
     * Creates a new VirtualNetwork object.
     */
    public VirtualNetwork(  )
    {
        this.ports = new ArrayList<EMPort>(  );
        this.vlanInterfaces = new ArrayList<EMPort>(  );
        // A default EMServer is created alongside the servers list. The two are separate, and
        // setting one does not update the other.
        this.server = new EMServer(  );
        this.emVlanGroup = new EMVlanGroup(  );
        this.servers = new ArrayList<EMServer>();
        this.emVnics = new ArrayList<EMVnic>();
    }

    //~ Methods ----------------------------------------------------------------

    public void setNetworkName( String networkName )
    {
        this.networkName = networkName;
    }

    public String getNetworkName(  )
    {
        return this.networkName;
    }

    public void setPorts( List<EMPort> ports )
    {
        this.ports = ports;
    }

    public List<EMPort> getPorts(  )
    {
        return this.ports;
    }

    public void addPort( EMPort port )
    {
        // Appends through the getter, so after setPorts the port goes into the supplied list.
        this.getPorts(  ).add( port );
    }
    
    public void addVlanPort( EMPort port )
    {
        // VLAN interface ports go into the separate vlanInterfaces list, never into ports.
        this.getVlanInterfaces(  ).add( port );
    }

    public void setInternalNetwork( boolean internalNetwork )
    {
        this.internalNetwork = internalNetwork;
    }

    public boolean isInternalNetwork(  )
    {
        return this.internalNetwork;
    }

    public void setVirtualMachine( boolean virtualMachine )
    {
        this.virtualMachine = virtualMachine;
    }

    public boolean isVirtualMachine(  )
    {
        return this.virtualMachine;
    }

    public void setCluster( boolean cluster )
    {
        this.cluster = cluster;
    }

    public boolean isCluster(  )
    {
        return this.cluster;
    }

    public void setLiveMigrate( boolean liveMigrate )
    {
        this.liveMigrate = liveMigrate;
    }

    public boolean isLiveMigrate(  )
    {
        return this.liveMigrate;
    }

    public void setStorage( boolean storage )
    {
        this.storage = storage;
    }

    public boolean isStorage(  )
    {
        return this.storage;
    }

    public void setManagement( boolean management )
    {
        this.management = management;
    }

    public boolean isManagement(  )
    {
        return this.management;
    }

    public void setDescription( String description )
    {
        this.description = description;
    }

    public String getDescription(  )
    {
        return this.description;
    }

    public void setVlanInterfaces( List<EMPort> vlanInterfaces )
    {
        this.vlanInterfaces = vlanInterfaces;
    }

    public List<EMPort> getVlanInterfaces(  )
    {
        return this.vlanInterfaces;
    }

    public void setServer( EMServer server )
    {
        this.server = server;
    }

    public EMServer getServer(  )
    {
        return this.server;
    }

    public void setEmVlanGroup( EMVlanGroup emVlanGroup )
    {
        this.emVlanGroup = emVlanGroup;
    }

    public EMVlanGroup getEmVlanGroup(  )
    {
        return this.emVlanGroup;
    }

    /**
     * Replaces the VLAN group's segments with a single segment for the given id.
     */
    public void setVlanSegment( Integer vlanId )
    {
        // Builds a new one-element list instead of clearing the old one. Every earlier segment is
        // dropped, and any caller still holding the previous list keeps its old contents. For
        // example, setVlanSegment(100) leaves exactly one segment, with id 100.
        final List<EMVlanSegment> segs = new ArrayList<EMVlanSegment>( 1 );
        final EMVlanSegment seg = new EMVlanSegment( vlanId );
        segs.add( seg );
        this.getEmVlanGroup(  ).setVlanSegments( segs );
    }

    /**
     * @return the id of the VLAN group's first segment, or -1 if it has none
     */
    public Integer getVlanSegment(  )
    {
        // Only the first segment counts. With segments for ids 10 and 20 this returns 10, with
        // none it returns the sentinel -1, and a segment created with a null id yields null.
        if ( !this.getEmVlanGroup(  ).getVlanSegments(  ).isEmpty(  ) )
        {
            return this.getEmVlanGroup(  ).getVlanSegments(  ).get( 0 ).getId(  );
        }

        return new Integer( -1 );
    }

    public void setVlanGroupName( String name )
    {
        // The name is stored on the VLAN group, so replacing the group with setEmVlanGroup also
        // changes what getVlanGroupName returns.
        this.getEmVlanGroup(  ).setGroupName( name );
    }

    public String getVlanGroupName(  )
    {
        return this.getEmVlanGroup(  ).getGroupName(  );
    }

    public void setNetworkProfileUrn( String networkProfileUrn )
    {
        this.networkProfileUrn = networkProfileUrn;
    }

    public String getNetworkProfileUrn(  )
    {
        return this.networkProfileUrn;
    }
    
    public void setServers( List<EMServer> servers )
    {
        this.servers = servers;
    }

    public List<EMServer> getServers(  )
    {
        return this.servers;
    }

    /**
     * @param qosName the qosName to set
     */
    public void setQosName( String qosName )
    {
        this.qosName = qosName;
    }

    /**
     * @return the qosName
     */
    public String getQosName(  )
    {
        return qosName;
    }

    /**
     * @param emVnics the emVnics to set
     */
    public void setEmVnics( List<EMVnic> emVnics )
    {
        this.emVnics = emVnics;
    }

    /**
     * @return the emVnics
     */
    public List<EMVnic> getEmVnics(  )
    {
        return emVnics;
    }
}
