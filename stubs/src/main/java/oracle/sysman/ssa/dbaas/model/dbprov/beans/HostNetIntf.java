// Stand-in for a class of the project's own package ssa.dbaas.model.dbprov.beans (part 116) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.model.dbprov.beans;

public class HostNetIntf {
    public HostNetIntf() {}
    public HostNetIntf(java.lang.String hostName, java.lang.String nicName, java.lang.String ip, java.lang.String mask, java.lang.String macAddress, java.lang.String hostAliaseString) {}
}
