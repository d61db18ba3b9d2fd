/*
 * Adapts a bond bean to the Port API. A BondPortImpl carries two beans: the inherited port bean,
 * which most PortImpl getters read, and its own bond bean, which holds the bond flag, the bonding
 * value and the member list and is what getPort returns. Only the constructor that takes an
 * EMBondPort makes them one object. In every other case the overridden address setters write to
 * both beans so that their address fields stay in step.
 */
package oracle.sysman.vt.service.infrastructure.network.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.BondPort;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Port;
import oracle.sysman.vt.ovm.integration.beans.network.EMBondPort;
import oracle.sysman.vt.ovm.integration.beans.network.EMPort;
import oracle.sysman.vt.service.infrastructure.common.InfrastructureUtil;

/**
 * Impl class for bonding physical NICS. 
 */

public class BondPortImpl extends PortImpl implements BondPort
{
    /**
     * Bond bean. PortImpl methods that go through getPort (job list, MTU) reach this bean rather
     * than the inherited one.
     */
    private EMBondPort bondPort;
    
    public BondPortImpl (EMBondPort bp)                                                
    {
        super(bp);
        this.bondPort = bp;
        this.setBonded(true);
    }

    public BondPortImpl (EMPort emPort)
    {
        super(emPort);
        this.bondPort = new EMBondPort();
        this.setBonded(false);
    }
    
    /**
     * The implicit super() first creates a fresh port bean, and setPort then swaps in the bean
     * converted from the argument. The bond bean copies only the server name, port name and
     * status.
     */
    public BondPortImpl (Port port)
    {
        super.setPort(InfrastructureUtil.getEMPort(port));
        this.bondPort = new EMBondPort(
             port.getServerName(), port.getPortName(), port.getStatus());
        this.setBonded(false);
        this.bondPort.setBonded(false);
    }
    
    public BondPortImpl ()
    {
        this.bondPort = new EMBondPort();
        this.setBonded(false);
        this.bondPort.setBonded(false);
    }
    
    public void addPort(Port port)
    {
        this.bondPort.getElements().add(InfrastructureUtil.getEMPort (port));
    }
    
    public String getBonding()
    {
        return this.bondPort.getBonding();
    }

    /**
     * Builds a new list each call, so adding to it leaves the bond unchanged. Every member is
     * wrapped as a plain PortImpl, whatever its bean type.
     */
    public List<Port> getBondPorts() 
    {
        List<EMPort> emPorts = this.bondPort.getElements();
        List<Port> ports = new ArrayList<Port> (emPorts.size());
        
        for (EMPort p : emPorts)
        {
            ports.add(new PortImpl(p));    
        }
        
        return ports;
    }
    
    public void setBonding(String bonding)
    {
        this.bondPort.setBonding(bonding);
    }
    
    public EMBondPort getPort()
    {
        return this.bondPort;
    }

    public void setBonded(boolean bonded)
    {
        this.bondPort.setBonded(bonded);
    }

    public boolean isBonded()
    {
        return this.bondPort.isBonded();
    }  

    @Override
    public void setIpAddress(String ipAddress)
    {
        super.setIpAddress(ipAddress);
        this.bondPort.setIpAddress(ipAddress);
    }

    @Override
    public void setNetmask(String netmask)
    {
        super.setNetmask(netmask);
        this.bondPort.setNetmask(netmask);
    }

    @Override
    public void setAddressType(String addressType)
    {
        super.setAddressType(addressType);
        this.bondPort.setAddressType(addressType);
    }
}
