/*
 * Serializable summary of an OLV target tree: counts per target type, counts per availability
 * status overall and for guests alone, and memory and storage totals. Every field is an int set
 * through a plain setter with no checks, and getNoOfTotalTargets is the only method that derives a
 * value.
 */
package oracle.sysman.vt.olvcentral.model.home.view;

import java.io.Serializable;

public class OlvTargetGeneralInfo implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * Counts per target type; these five feed getNoOfTotalTargets.
   */
  private int m_noOfOLVManagers;
  private int m_noOfDatacenter;
  private int m_noOfCluster;
  private int m_noOfServer;
  private int m_noOfGVM;
  /**
   * Counts per availability status across all types; they are separate from the type counts and
   * are not included in the total.
   */
  private int m_noOfUpTargets;
  private int m_noOfDownTargets;
  private int m_noOfBlackoutTargets;
  private int m_noOfAgentDownTargets;
  private int m_noOfOtherStatusTargets;
  /**
   * Memory and storage amounts, stored as whole numbers; this class fixes no unit for them.
   */
  private int m_totalMemory;
  private int m_memoryUsed;
  private int m_totalStorage;
  private int m_storageUsed;
  /**
   * Status counts for guests only, kept apart from the overall status counts above.
   */
  private int m_noOfGvmUpTargets;
  private int m_noOfGvmDownTargets;
  private int m_noOfGvmBlackoutTargets;
  private int m_noOfGvmAgentDownTargets;
  private int m_noOfGvmOtherStatusTargets;

  public OlvTargetGeneralInfo() {
    super();
  }

  public void setNoOfOLVManagers(int m_noOfOLVManagers) {
    this.m_noOfOLVManagers = m_noOfOLVManagers;
  }

  public int getNoOfOLVManagers() {
    return m_noOfOLVManagers;
  }

  public void setNoOfDatacenter(int m_noOfDatacenter) {
    this.m_noOfDatacenter = m_noOfDatacenter;
  }

  public int getNoOfDatacenter() {
    return m_noOfDatacenter;
  }

  public void setNoOfCluster(int m_noOfCluster) {
    this.m_noOfCluster = m_noOfCluster;
  }

  public int getNoOfCluster() {
    return m_noOfCluster;
  }

  public void setNoOfServer(int m_noOfServer) {
    this.m_noOfServer = m_noOfServer;
  }

  public int getNoOfServer() {
    return m_noOfServer;
  }

  public void setNoOfGVM(int m_noOfGVM) {
    this.m_noOfGVM = m_noOfGVM;
  }

  public int getNoOfGVM() {
    return m_noOfGVM;
  }

  public void setNoOfUpTargets(int m_noOfUpTargets) {
    this.m_noOfUpTargets = m_noOfUpTargets;
  }

  public int getNoOfUpTargets() {
    return m_noOfUpTargets;
  }

  public void setNoOfDownTargets(int m_noOfDownTargets) {
    this.m_noOfDownTargets = m_noOfDownTargets;
  }

  public int getNoOfDownTargets() {
    return m_noOfDownTargets;
  }
  
  public void setNoOfBlackoutTargets(int m_noOfBlackoutTargets) {
    this.m_noOfBlackoutTargets = m_noOfBlackoutTargets;
  }

  public int getNoOfBlackoutTargets() {
    return m_noOfBlackoutTargets;
  }
  
  public void setNoOfAgentDownTargets(int m_noOfAgentDownTargets) {
    this.m_noOfAgentDownTargets = m_noOfAgentDownTargets;
  }

  public int getNoOfAgentDownTargets() {
    return m_noOfAgentDownTargets;
  }

  public void setNoOfOtherStatusTargets(int m_noOfOtherStatusTargets) {
    this.m_noOfOtherStatusTargets = m_noOfOtherStatusTargets;
  }

  public int getNoOfOtherStatusTargets() {
    return m_noOfOtherStatusTargets;
  }

  public void setTotalMemory(int m_totalMemory) {
    this.m_totalMemory = m_totalMemory;
  }

  public int getTotalMemory() {
    return m_totalMemory;
  }

  public void setMemoryUsed(int m_memoryUsed) {
    this.m_memoryUsed = m_memoryUsed;
  }

  public int getMemoryUsed() {
    return m_memoryUsed;
  }

  public void setTotalStorage(int m_totalStorage) {
    this.m_totalStorage = m_totalStorage;
  }

  /**
   * Returns the int widened to float, so the value never has a fractional part.
   */
  public float getTotalStorage() {
    return m_totalStorage;
  }

  public void setStorageUsed(int m_storageUsed) {
    this.m_storageUsed = m_storageUsed;
  }

  /**
   * Same widening as getTotalStorage.
   */
  public float getStorageUsed() {
    return m_storageUsed;
  }
  
  /**
   * Sums only the five type counts; for example, 1 manager, 2 datacenters, 3 clusters, 4 servers
   * and 10 guests give 20. Status counts are not added.
   */
  public int getNoOfTotalTargets() {
    return getNoOfOLVManagers() + getNoOfDatacenter() + getNoOfCluster() + getNoOfServer() + getNoOfGVM();
  }

  public void setNoOfGvmUpTargets(int count) {
    m_noOfGvmUpTargets = count;
  }

  public int getNoOfGvmUpTargets() {
    return m_noOfGvmUpTargets;
  }

  public void setNoOfGvmDownTargets(int count) {
    m_noOfGvmDownTargets = count;
  }

  public int getNoOfGvmDownTargets() {
    return m_noOfGvmDownTargets;
  }

  public void setNoOfGvmBlackoutTargets(int count) {
    m_noOfGvmBlackoutTargets = count;
  }

  public int getNoOfGvmBlackoutTargets() {
    return m_noOfGvmBlackoutTargets;
  }

  public void setNoOfGvmAgentDownTargets(int count) {
    m_noOfGvmAgentDownTargets = count;
  }

  public int getNoOfGvmAgentDownTargets() {
    return m_noOfGvmAgentDownTargets;
  }

  public void setNoOfGvmOtherStatusTargets(int count) {
    m_noOfGvmOtherStatusTargets = count;
  }

  public int getNoOfGvmOtherStatusTargets() {
    return m_noOfGvmOtherStatusTargets;
  }
}
