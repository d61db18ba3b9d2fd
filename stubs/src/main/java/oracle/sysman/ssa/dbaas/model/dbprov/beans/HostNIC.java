// Stand-in for a class of the project's own package ssa.dbaas.model.dbprov.beans (part 116) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.model.dbprov.beans;

public class HostNIC {
    public HostNIC() {}
    private java.lang.String macAddr;
    public HostNIC(java.lang.String hostName, java.lang.String macAddress) { this.macAddr = macAddress; }
    public void addHostNetIntf(oracle.sysman.ssa.dbaas.model.dbprov.beans.HostNetIntf hostNetInterface) {}
    public java.lang.String getMacAddr() { return macAddr; }

    public java.lang.String getMask() { return null; }
    public java.lang.String getNicName() { return null; }
    public java.lang.String getSubNet() { return null; }
    public boolean isDefaultNIC() { return false; }
}
