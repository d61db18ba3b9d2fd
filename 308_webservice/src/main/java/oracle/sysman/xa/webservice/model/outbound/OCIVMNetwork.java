/*
 * One network of a VM cluster, with a domain name, a network type and the list of nodes on it, all
 * stored as given.
 */
package oracle.sysman.xa.webservice.model.outbound;

import java.util.List;

public class OCIVMNetwork {
  
  String domainName;
  String networkType;
  /**
   * The caller's list is kept by reference, so later changes to it show up here, and nothing
   * checks for null.
   */
  List<OCIVMNode> nodes;
  
  public void setDomainName(String domain) {
    this.domainName = domain;
  }
  
  public String getDomainName() {
    return domainName;
  }
  
  public void setNetworkType(String netType) {
    this.networkType = netType;
  }

  public String getNetworkType() {
    return networkType;
  }

  public void setNodes(List<OCIVMNode> nodeList) {
    this.nodes = nodeList;
  }

  public List<OCIVMNode> getNodes() {
    return nodes;
  }
}
