package oracle.sysman.xa.webservice.model.outbound;

/**
 * One node of a VM cluster network, as listed in the cloud's vmClusterNetworks response.
 */
public class OCIVMNode {

  String hostname;

  public void setHostname(String hostname) {
    this.hostname = hostname;
  }

  public String getHostname() {
    return hostname;
  }
}
