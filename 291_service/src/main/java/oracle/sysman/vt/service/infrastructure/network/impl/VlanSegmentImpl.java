/*
 * Exposes an EMVlanSegment bean through the VlanSegment API. Every accessor reaches the bean
 * through getEmVlanSegement, which also hands the bean itself to callers. Wrappers made by
 * VlanGroupImpl.getVlanSegments share the group's bean, so setters here change the group directly.
 */
package oracle.sysman.vt.service.infrastructure.network.impl;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.VlanSegment;
import oracle.sysman.vt.ovm.integration.beans.network.EMVlanSegment;

public class VlanSegmentImpl implements VlanSegment
{
    private EMVlanSegment emVlanSegement;

    /**
     * Starts with an empty bean. VlanGroupImpl.addVlanSegment can take a segment built this way,
     * because it copies the fields out.
     */
    public VlanSegmentImpl()
    {
        this.emVlanSegement = new EMVlanSegment();
    }

    public VlanSegmentImpl(EMVlanSegment segment)
    {
        emVlanSegement = segment;
    }

    /**
     * Writes the bean's id, the same value getId returns, even though the setter and getter have
     * different names.
     */
    public void setVlanId(Integer vlanSegment)
    {
        this.getEmVlanSegement().setId(vlanSegment);
    }


    public Integer getId()
    {
        return this.getEmVlanSegement().getId();
    }
    

    /**
     * This class has no matching setter, so the network name can only be set on the bean itself,
     * which getEmVlanSegement exposes.
     */
    public String getNetworkName()
    {
        return this.getEmVlanSegement().getNetworkName();
    }


    public String getNetworkPortName()
    {
        return this.getEmVlanSegement().getNetworkPortName();
    }


    public void setNetworkPortName(String networkPortName)
    {
        this.getEmVlanSegement().setNetworkPortName(networkPortName);
    }


    public String getServerHostName()
    {
        return this.getEmVlanSegement().getServerHostName();
    }


    public void setServerHostName(String serverHostName)
    {
        this.getEmVlanSegement().setServerHostName(serverHostName);        
    }


    /**
     * Returns the live bean, and every other method in this class uses it as its single access
     * point.
     */
    public EMVlanSegment getEmVlanSegement()
    {
        return emVlanSegement;
    }


    public List<String> getJobDetailsList()
    {
        return this.getEmVlanSegement().getJobs();
    }


    public void setMtu(Integer mtu)
    {
        this.getEmVlanSegement().setMtu(mtu);
    }


    public Integer getMtu()
    {
        return this.getEmVlanSegement().getMtu();
    }


    public void setIpAddress(String ipAddress)
    {
        this.getEmVlanSegement().setIpAddress(ipAddress);        
    }


    public String getIpAddress()
    {
        return this.getEmVlanSegement().getIpAddress();
    }


    public void setNetmask(String netmask)
    {
        this.getEmVlanSegement().setNetmask(netmask);        
    }


    public String getNetmask()
    {
        return this.getEmVlanSegement().getNetmask();
    }


    public void setAddressType(String addressType)
    {
        this.getEmVlanSegement().setAddressType(addressType);
    }


    public String getAddressType()
    {
        return this.getEmVlanSegement().getAddressType();
    }


    public void setVlanInterfaceName(String vlanInterfaceName)
    {
        this.getEmVlanSegement().setVlanInterfaceName(vlanInterfaceName);
    }


    public String getVlanInterfaceName()
    {
        return this.getEmVlanSegement().getVlanInterfaceName();
    }

    public void setUUID (String UUID)
    {
       this.getEmVlanSegement().setUUID(UUID);
    }


    public String getUUID()
    {
       return this.getEmVlanSegement().getUUID();
    }
}
