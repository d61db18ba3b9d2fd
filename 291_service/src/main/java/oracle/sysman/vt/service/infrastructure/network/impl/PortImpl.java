/*
 * Wraps an EMPort bean for the Port API and forwards each property to it. Most accessors read the
 * field directly, but the job list and MTU go through getPort. A subclass that overrides getPort,
 * as BondPortImpl does, therefore redirects only those.
 */
package oracle.sysman.vt.service.infrastructure.network.impl;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Port;
import oracle.sysman.vt.ovm.integration.beans.network.EMPort;

/**
 * Network Port implementation class.
 */
public class PortImpl implements Port
{

    /**
     * Can be replaced through setPort. The no-argument constructor creates a bean, but the bean
     * constructor stores whatever it is given.
     */
    private EMPort port;

    public PortImpl()
    {
        this.port = new EMPort();
    }
    
    public PortImpl(EMPort emport)
    {
        this.port = emport;
    }

    public void setServerName(String serverName)
    {
        this.port.setServerName(serverName);
    }

    public String getServerName()
    {
        return this.port.getServerName();
    }

    public void setPortName(String portName)
    {
        this.port.setPortName(portName);
    }

    public String getPortName()
    {
        return this.port.getPortName();
    }

    public String getStatus()
    {
        return this.port.getStatus();
    }

    public void setIpAddress(String ipAddress)
    {
       this.port.setIpAddress(ipAddress);                
    }

    public String getIpAddress()
    {
        return this.port.getIpAddress();
    }

    public void setNetmask(String netmask)
    {
        this.port.setNetmask(netmask);                
    }

    public String getNetmask()
    {
        return this.port.getNetmask();
    }

    public void setAddressType(String addressType)
    {
        this.port.setAddressType(addressType);                
    }

    public String getAddressType()
    {
        return this.port.getAddressType();
    }

    public EMPort getPort()
    {
        return this.port;
    }

    public String getMacAddress()
    {
        return this.port.getMacAddress();
    }

    /**
     * All later calls, getters included, act on the new bean, and the old bean is left as it was.
     */
    public void setPort(EMPort port)
    {
        this.port = port;
    }

    public void setMacAddress(String mac)
    {
        this.port.setMacAddress(mac);
    }

    /**
     * Goes through getPort so that a subclass can redirect it.
     */
    public List<String> getJobDetailsList()
    {
        return this.getPort().getJobs();
    }

    public void setMtu(Integer mtu)
    {
        this.getPort().setMtu(mtu);
    }

    public Integer getMtu()
    {
        return this.getPort().getMtu();
    }
}
