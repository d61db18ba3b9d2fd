/*
 * Network layout of one VM cluster: identifiers for its compartment, itself, its infrastructure
 * and its cluster, plus a list of OCIVMNetwork entries, each holding its own nodes. Every value is
 * stored and returned as given, without checks.
 */
package oracle.sysman.xa.webservice.model.outbound;

import java.util.List;

public class OCIVMClusterNetwork {
  String compartmentId;
  String id;
  String exadataInfrastructureId;
  String vmClusterId;
  String displayName;
  /**
   * Stored by reference, and it may be null if never set; callers that iterate must check.
   */
  List<OCIVMNetwork> vmNetworks;

  public void setDisplayName(String name) {
    this.displayName = name;
  }

  public String getDisplayName() {
    return displayName;
  }

  public String getVmClusterId() {
    return vmClusterId;
  }

  public void setExadataInfrastructureId(String exaInfraId) {
    exadataInfrastructureId = exaInfraId;

  }

  public String getExadataInfrastructureId() {
    return exadataInfrastructureId;
  }

  public void setCompartmentId(String compId) {
    compartmentId = compId;
  }

  public String getCompartmentId() {
    return compartmentId;
  }

  public void setId(String ocid) {
    id = ocid;
  }

  public String getId() {
    return id;
  }

  public void setVmNetworks(List<OCIVMNetwork> networks) {
    this.vmNetworks = networks;
  }

  public List<OCIVMNetwork> getVmNetworks() {
    return vmNetworks;
  }

  public void setVmClusterId(String vmClusterId) {
    this.vmClusterId = vmClusterId;
  }
}
