/*
 * Describes one network port on a server as a serializable bean: server name, port name and
 * status, plus IP address, netmask, address type, MAC address and MTU. The three-argument
 * constructor fills the identifying fields in one step. The no-argument form leaves every field
 * null, to be filled through the setters. The MTU getter is the only accessor with logic,
 * supplying a default.
 */
package oracle.sysman.vt.ovm.integration.beans.network;

import java.io.Serializable;

import oracle.sysman.vt.ovm.integration.beans.OVMBean;

public class EMPort extends OVMBean implements Serializable
{
    //~ Static fields/initializers ---------------------------------------------

    private static final long serialVersionUID = -1540274505324597968L;

    //~ Instance fields --------------------------------------------------------

    private String serverName;

    private String portName;

    private String status;

    private String ipAddress;

    private String netmask;

    private String addressType;

    private String macAddress;

    /**
     * Kept as an Integer so that an unset MTU shows as null, distinct from any set value.
     */
    private Integer mtu;

    //~ Constructors -----------------------------------------------------------

    /**
     * Creates a new EMPort object.
     */
    public EMPort(  )
    {
        super(  );
    }

    public EMPort( String name, String portName, String status )
    {
        super();
        // The first constructor argument is stored as the server name, not as the port name.
        this.serverName = name;
        this.portName = portName;
        this.status = status;
    }

    //~ Methods ----------------------------------------------------------------

    public void setServerName( String serverName )
    {
        this.serverName = serverName;
    }

    public String getServerName(  )
    {
        return this.serverName;
    }

    public void setPortName( String portName )
    {
        this.portName = portName;
    }

    public String getPortName(  )
    {
        return this.portName;
    }

    public void setStatus( String status )
    {
        this.status = status;
    }

    public String getStatus(  )
    {
        return this.status;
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

    public void setMacAddress( String macAddress )
    {
        this.macAddress = macAddress;
    }

    public String getMacAddress(  )
    {
        return this.macAddress;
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
        // A null MTU is replaced by 1500 and written back to the field, so the default persists
        // after the first read. For example, setMtu(null) followed by getMtu() yields 1500, and
        // later reads still yield 1500 until setMtu is called again.
        if ( this.mtu == null )
        {
            this.mtu = 1500;
        }

        return this.mtu;
    }
}
