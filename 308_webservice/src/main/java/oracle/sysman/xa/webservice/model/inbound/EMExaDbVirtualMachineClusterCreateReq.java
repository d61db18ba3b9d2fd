package oracle.sysman.xa.webservice.model.inbound;

/**
 * Request body pairing an OCI credential name with a single VM cluster to create.
 */
public class EMExaDbVirtualMachineClusterCreateReq {

  String                    ociCredName;

  /**
   * Holds one cluster despite the plural name.
   */
  EMVirtualMachineCluster exaDbVirtualMachineClusters;
  /**
   * @param ociCredName the ociCredName to set
   */
  public void setOciCredName(String ociCredName) {
    this.ociCredName = ociCredName;
  }



  /**
   * @return the ociCredName
   */
  public String getOciCredName() {
    return ociCredName;
  }



  /**
   * @param exaDbVirtualMachineClusters the exaDbVirtualMachineClusters to set
   */
  public void setExaDbVirtualMachineClusters(EMVirtualMachineCluster exaDbVirtualMachineClusters) {
    this.exaDbVirtualMachineClusters = exaDbVirtualMachineClusters;
  }

  /**
   * @return the exaDbVirtualMachineClusters
   */
  public EMVirtualMachineCluster getExaDbVirtualMachineClusters() {
    return exaDbVirtualMachineClusters;
  }

}
