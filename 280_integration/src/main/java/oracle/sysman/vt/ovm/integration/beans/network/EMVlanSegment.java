/*
 * Describes one VLAN segment as a serializable bean: its numeric VLAN id, the network and network
 * port it belongs to, the server host, and the addressing of its VLAN interface. EMVlanGroup and
 * VirtualNetwork use the id-only constructor to create segments from a bare VLAN number, leaving
 * every other field null. As in EMPort, the MTU getter fills in a default on first read.
 */
package oracle.sysman.vt.ovm.integration.beans.network;

import java.io.Serializable;

import oracle.sysman.vt.ovm.integration.beans.OVMBean;

public class EMVlanSegment extends OVMBean implements Serializable
{
    //~ Static fields/initializers ---------------------------------------------

    private static final long serialVersionUID = -1540174505324597969L;

    //~ Instance fields --------------------------------------------------------

    private Integer id;

    private String networkName;

    private String networkPortName;

    private String serverHostName;

    /**
     * Stays null until setMtu is called or getMtu first reads it.
     */
    private Integer mtu;

    private String ipAddress;

    private String netmask;

    private String addressType;

    private String vlanInterfaceName;

    //~ Constructors -----------------------------------------------------------

    /**
     * Creates a new EMVlanSegment object.
     */
    public EMVlanSegment(  )
    {
        super(  );
    }

    /**
     * Used by EMVlanGroup.addVlanSegment(Integer) and VirtualNetwork.setVlanSegment. The id given
     * here is the value VirtualNetwork.getVlanSegment later returns.
     */
    public EMVlanSegment( Integer vlanId )
    {
        super(  );
        this.id = vlanId;
    }

    //~ Methods ----------------------------------------------------------------

    public void setId( Integer vlanSegment )
    {
        this.id = vlanSegment;
    }

    public Integer getId(  )
    {
        return this.id;
    }

    public void setNetworkName( String network )
    {
        this.networkName = network;
    }

    public String getNetworkName(  )
    {
        return this.networkName;
    }

    public void setMtu( Integer mtu )
    {
        this.mtu = mtu;
    }

    /**
     * @return the MTU, defaulting to 1500 when unset
     */
    public Integer getMtu(  )
    {
        // An unset MTU becomes 1500 and is stored. A segment created with only an id therefore
        // reports an MTU of 1500 and keeps that value until setMtu changes it.
        if ( this.mtu == null )
        {
            this.mtu = 1500;
        }

        return this.mtu;
    }

    public void setIpAddress( String ipAddress )
    {
        this.ipAddress = ipAddress;
    }

    public String getIpAddress(  )
    {
        return this.ipAddress;
    }

    public void setNetmask( String netmask )
    {
        this.netmask = netmask;
    }

    public String getNetmask(  )
    {
        return this.netmask;
    }

    public void setAddressType( String addressType )
    {
        this.addressType = addressType;
    }

    public String getAddressType(  )
    {
        return this.addressType;
    }

    public void setNetworkPortName( String networkPortName )
    {
        this.networkPortName = networkPortName;
    }

    public String getNetworkPortName(  )
    {
        return this.networkPortName;
    }

    public void setServerHostName( String serverHostName )
    {
        this.serverHostName = serverHostName;
    }

    public String getServerHostName(  )
    {
        return this.serverHostName;
    }

    public void setVlanInterfaceName( String vlanInterfaceName )
    {
        this.vlanInterfaceName = vlanInterfaceName;
    }

    public String getVlanInterfaceName(  )
    {
        return this.vlanInterfaceName;
    }
}
