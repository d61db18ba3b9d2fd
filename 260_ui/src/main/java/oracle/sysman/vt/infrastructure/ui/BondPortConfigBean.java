/*
 * Describes a bonded network port built from a list of port groups: the first entry is the master
 * and the rest are slaves. The IP, netmask, address type, bonding mode and MAC getters use the
 * superclass value when it is set, and otherwise fall back to the master port. One constructor
 * takes a separate bond port as its base, gives it the master's status and sets bond to true. The
 * other uses the first port as its base and sets bond to false. Both call setBondPort(true).
 */
package oracle.sysman.vt.infrastructure.ui;

import java.util.ArrayList;
import java.util.List;

public class BondPortConfigBean extends NetworkPortConfigBean {
    
    private PortGroupBean masterport;
    private List<PortGroupBean> slaveports;
    private boolean bond;
    
    public BondPortConfigBean() {
        slaveports = new ArrayList<PortGroupBean>();        
    }
    
    public BondPortConfigBean(PortGroupBean bondPort, List<PortGroupBean> ports) {
        super(bondPort);
        // The bond port shows the status of the master port, which is the first list entry.
        bondPort.setStatus(ports.get(0).getStatus());
        this.masterport = ports.get(0);
        
        slaveports = new ArrayList<PortGroupBean>();
        // The counter skips only the first entry, e.g. [eth0, eth1, eth2] gives master eth0 and
        // slaves [eth1, eth2].
        int i = 1;
        if (null != ports && !ports.isEmpty()) {
            for (PortGroupBean port : ports) {
                if (i++ == 1)
                    continue;
                slaveports.add(port);
            }
        }
        this.bond = true;
        setBondPort(true);        
    }
    
    public BondPortConfigBean(List<PortGroupBean> ports) {
        super(ports.get(0));
        this.masterport = ports.get(0);
        
        slaveports = new ArrayList<PortGroupBean>();
        int i = 1;
        if (null != ports && !ports.isEmpty()) {
            for (PortGroupBean port : ports) {
                if (i++ == 1)
                    continue;
                slaveports.add(port);
            }
        }
        // isBond returns false for beans built here, even though setBondPort(true) still sets the
        // superclass flag.
        this.bond = false;
        setBondPort(true);
    }
    
    public void setMasterport(PortGroupBean masterport) {
        this.masterport = masterport;
    }

    public PortGroupBean getMasterport() {
        return masterport;
    }

    /**
     * Stores the given list itself, so later changes to it show up in getSlaveports and
     * getPortName.
     */
    public void setSlaveport(List<PortGroupBean> slaveport) {
        this.slaveports = slaveport;
    }

    public List<PortGroupBean> getSlaveports() {
        return slaveports;
    }
    
    /**
     * The fallback needs a non-null master port whenever the superclass value is null.
     */
    public String getIpAddress() {
        return (super.getIpAddress() != null ? super.getIpAddress() : getMasterport().getIpAddress());
    }
    
    public String getNetmask() {
        return (super.getNetmask() != null ? super.getNetmask() : getMasterport().getNetmask());
    }
     
    /**
     * E.g. server "host1", master eth0 and slaves eth1, eth2 give "host1 : Bond
     * Port(eth0,eth1,eth2)"; with no slaves the text ends "(eth0,)".
     */
    public String getPortName() {
        String name = "Bond Port";
        StringBuffer sb = new StringBuffer();
        int i = 1;
        for (PortGroupBean pg : slaveports) {
            sb.append(pg.getPortName());
            if (i++ < slaveports.size())
                sb.append(",");
        }
        return getServerName() + " : " + name + "(" + getMasterport().getPortName() + "," 
               + sb.toString() + ")";
    }
    
    public String getAddressType() {
        return (super.getAddressType() != null ? super.getAddressType() : getMasterport().getAddressType());
    }

    public String getBondingMode() {
        return (super.getBondingMode() != null ? super.getBondingMode() : getMasterport().getBondingMode());
    }

    public String getMacAddress() {
        return (super.getMacAddress() != null ? super.getMacAddress() : getMasterport().getMacAddress());
    }
    
    public void setBond(boolean bond) {
        this.bond = bond;
    }

    public boolean isBond() {
        return bond;
    }
}
