/*
 * Holds a physical server's hardware configuration as plain properties: node, socket, core, thread
 * and enabled-core counts, total memory, local disk size and vendor.
 * ServerGeneralDataBean.initVSConfigData fills it through the setters after reading the
 * configuration from a data store. The getters expose the values, and two extra getters return
 * memory and disk size formatted for the client locale.
 */
package oracle.sysman.vi.modelnmonitor.ui.server.model;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class ServerConfigDataBean {
  
  private static final Logger _logger = Logger.getLogger(ServerConfigDataBean.class);
  /**
   * Filled only on the nimbula path of initVSConfigData. The direct path leaves it at its previous
   * value, which is 0 for a fresh bean.
   */
  private int    pNumOfNodes;

  private int    pNumOfSocks;

  private int    pNumOfCores;

  private int    pNumCoresPerSock;

  private int    pNumThreadsPerCore;

  private int    pNumOfEnabledCpuCores;

  /**
   * Kept as doubles so fractional amounts from the data store survive until the localized getters
   * format them.
   */
  private double pTotalMemory;

  private double pLocalDiskSize;
  
  private String vendorName;

  public void setPNumOfSocks(int pNumOfSocks) {
    this.pNumOfSocks = pNumOfSocks;
  }

  public int getPNumOfSocks() {
    return pNumOfSocks;
  }

  public void setPNumOfCores(int pNumOfCores) {
    this.pNumOfCores = pNumOfCores;
  }

  public int getPNumOfCores() {
    return pNumOfCores;
  }

  public void setPNumCoresPerSock(int pNumCoresPerSock) {
    this.pNumCoresPerSock = pNumCoresPerSock;
  }

  public int getPNumCoresPerSock() {
    return pNumCoresPerSock;
  }

  public void setPNumThreadsPerCore(int pNumThreadsPerCore) {
    this.pNumThreadsPerCore = pNumThreadsPerCore;
  }

  public int getPNumThreadsPerCore() {
    return pNumThreadsPerCore;
  }

  public void setPTotalMemory(double pTotalMemory) {
    this.pTotalMemory = pTotalMemory;
  }

  public double getPTotalMemory() {
    return pTotalMemory;
  }
  
  /**
   * Formats the stored double for the client locale through NLSUtil. The number itself is not
   * converted, so its unit is whatever the data store supplied.
   */
  public String getLocalizedPTotalMemoryInMB(){
    return NLSUtil.formatNumber(NLSUtil.getClientLocale(), pTotalMemory,2,0);
  }
  public void setPLocalDiskSize(double pLocalDiskSize) {
    this.pLocalDiskSize = pLocalDiskSize;
  }

  public double getPLocalDiskSize() {
    return pLocalDiskSize;
  }
  
  /**
   * Uses the same formatting call as the memory getter, applied to the disk size.
   */
  public String getLocalizedPLocalDiskSize(){
    return NLSUtil.formatNumber(NLSUtil.getClientLocale(), pLocalDiskSize,2,0);
  }

  public void setPNumOfEnabledCpuCores(int pNumOfEnabledCpuCores) {
    this.pNumOfEnabledCpuCores = pNumOfEnabledCpuCores;
  }

  public int getPNumOfEnabledCpuCores() {
    return pNumOfEnabledCpuCores;
  }

  public void setVendorName(String vendorName) {
    this.vendorName = vendorName;
  }

  public String getVendorName() {
    return vendorName;
  }

  public void setPNumOfNodes(int pNumOfNodes) {
    this.pNumOfNodes = pNumOfNodes;
  }

  public int getPNumOfNodes() {
    return pNumOfNodes;
  }
}
