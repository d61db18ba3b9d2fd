package oracle.sysman.vt.ovm.integration.beans.network;

import oracle.sysman.vt.ovm.integration.beans.OVMBean;

/**
 *         Bean representing a NetworkVirtualNic
 */
public class EMVnic extends OVMBean
{
    //~ Static fields/initializers ---------------------------------------------

    private static final long   serialVersionUID = 7475405011773919294L;

    //~ Instance fields --------------------------------------------------------

    private String macAddress;

    private String networkName;

    private String gvmName;

    //~ Methods ----------------------------------------------------------------

    /**
     * @param macAddress
     *            the macAddress to set
     */
    public void setMacAddress( String macAddress )
    {
        this.macAddress = macAddress;
    }

    /**
     * @return the macAddress
     */
    public String getMacAddress(  )
    {
        return macAddress;
    }

    /**
     * @param networkName
     *            the networkName to set
     */
    public void setNetworkName( String networkName )
    {
        this.networkName = networkName;
    }

    /**
     * @return the networkName
     */
    public String getNetworkName(  )
    {
        return networkName;
    }

    /**
     * @param gvmName
     *            the gvmName to set
     */
    public void setGvmName( String gvmName )
    {
        this.gvmName = gvmName;
    }

    /**
     * @return the gvmName
     */
    public String getGvmName(  )
    {
        return gvmName;
    }
}
