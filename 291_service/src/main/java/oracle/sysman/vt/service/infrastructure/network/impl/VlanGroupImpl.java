/*
 * Exposes an EMVlanGroup bean through the VlanGroup API, with every accessor going through
 * getEmvlangroup. Segments passed in as API objects are copied into new beans, while segment ids
 * go to the bean as plain integers. Ports are converted to beans when added and rewrapped as
 * PortImpl or BondPortImpl when read. Reads build new lists each call, so only the add methods
 * change the group's membership.
 */
package oracle.sysman.vt.service.infrastructure.network.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.BondPort;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Port;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.VlanGroup;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.VlanSegment;
import oracle.sysman.vt.ovm.integration.beans.network.EMBondPort;
import oracle.sysman.vt.ovm.integration.beans.network.EMPort;
import oracle.sysman.vt.ovm.integration.beans.network.EMVlanGroup;
import oracle.sysman.vt.ovm.integration.beans.network.EMVlanSegment;
import oracle.sysman.vt.service.infrastructure.common.InfrastructureUtil;

public class VlanGroupImpl implements VlanGroup
{
    /**
     * Can be replaced through setEmvlangroup. The no-argument constructor starts with an empty
     * bean.
     */
    private EMVlanGroup emvlangroup;

    public VlanGroupImpl()
    {
        this.emvlangroup = new EMVlanGroup();
    }

    public VlanGroupImpl(EMVlanGroup vg)
    {
        this.emvlangroup = vg;
    }


    public void setEmvlangroup(EMVlanGroup emvlangroup)
    {
        this.emvlangroup = emvlangroup;
    }

    public EMVlanGroup getEmvlangroup()
    {
        return emvlangroup;
    }

    public String getVlanGroupName()
    {
        return this.getEmvlangroup().getGroupName();
    }

    public void setVlanGroupName(String name)
    {
        this.getEmvlangroup().setGroupName(name);
    }

    public String getVlanGroupDescription()
    {
        return this.getEmvlangroup().getDescription();
    }

    public void setVlanGroupDescription(String desc)
    {
        this.getEmvlangroup().setDescription(desc);
    }

    /**
     * Copies the id, port name, host name, address type, IP address, netmask, MTU, VLAN interface
     * name and UUID into a new bean, so later edits to the argument do not reach the group.
     */
    public void addVlanSegment(VlanSegment segment)
    {
        EMVlanSegment seg = new EMVlanSegment();
        
        seg.setId(segment.getId());
        seg.setNetworkPortName(segment.getNetworkPortName());
        seg.setServerHostName(segment.getServerHostName());
        seg.setAddressType(segment.getAddressType());
        seg.setIpAddress(segment.getIpAddress());
        seg.setNetmask(segment.getNetmask());
        seg.setMtu(segment.getMtu());
        seg.setVlanInterfaceName(segment.getVlanInterfaceName());
        seg.setUUID(segment.getUUID());
        
        this.getEmvlangroup().addVlanSegment(seg);
            
    }

    /**
     * Passes the bare id to the bean's integer overload, the same bean method that
     * NetworkImpl.setVlanSegment reaches.
     */
    public void addVlanSegment(Integer vlanSegment)
    {
        this.getEmvlangroup().addVlanSegment (vlanSegment);
    }

    /**
     * Appends to the bean's live port list. A BondPort is converted with getEMBondPort, anything
     * else with getEMPort.
     */
    public void addPort(Port port)
    {
        if (port instanceof BondPort)
        {
            getEmvlangroup().getPorts().add(InfrastructureUtil.getEMBondPort((BondPort)port));
        }
        else
        {
            getEmvlangroup().getPorts().add(InfrastructureUtil.getEMPort(port));
        }
    }

    /**
     * Bond beans come back as BondPortImpl and others as PortImpl, matching NetworkImpl.getPorts.
     */
    public List<Port> getPorts()
    {
        List<EMPort> emPorts = this.getEmvlangroup().getPorts();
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
     * Each bean is wrapped without copying, so setters on a returned segment change the group's
     * bean.
     */
    public List<VlanSegment> getVlanSegments()
    {
        List<EMVlanSegment> segs = this.getEmvlangroup().getVlanSegments();
        List<VlanSegment> segments = new ArrayList<VlanSegment> (segs.size());
        
        for (EMVlanSegment s : segs)
        {
            segments.add(new VlanSegmentImpl(s));
        }
        
        return segments;
    }

    public List<String> getJobDetailsList()
    {
        return this.getEmvlangroup().getJobs();
    }

    public String getUUID()
    {
        return this.getEmvlangroup().getUUID();
    }


        public void setUUID(String uuid)
        {
            this.getEmvlangroup().setUUID(uuid);
        }
}
