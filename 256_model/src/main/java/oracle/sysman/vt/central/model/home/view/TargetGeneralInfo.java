/*
 * Holds summary figures for a set of virtualization targets as one serializable object. These are
 * counts per target type, counts per monitoring status (overall and for guests alone), memory and
 * storage figures, a zone flag and a description. Each setter stores its argument unchanged, and
 * most getters return it as is. The two storage getters instead return the stored integer divided
 * by 1024 as a float. getNoOfTotalTargets derives its result from the five type counts rather than
 * reading a field.
 */
package oracle.sysman.vt.central.model.home.view;

import java.io.Serializable;

public class TargetGeneralInfo implements Serializable {

  /**
   * The five type counts from here through m_noOfGVM are the only inputs to getNoOfTotalTargets.
   */
  private int m_noOfOVMManagers;
  private int m_noOfZones;
  private int m_noOfVSP;
  private int m_noOfVS;
  private int m_noOfGVM;
  /**
   * Status counts are kept apart from the type counts and are not added into getNoOfTotalTargets.
   */
  private int m_noOfUpTargets;
  private int m_noOfDownTargets;
  private int m_noOfBlackoutTargets;
  private int m_noOfAgentDownTargets;
  private int m_noOfOtherStatusTargets;

  private int m_totalMemory;
  private int m_memoryUsed;
  private int m_totalStorage;
  private int m_storageUsed;
  /**
   * Stays false unless setSsaZone is called.
   */
  private boolean m_ssaZone = false;
  private String m_description;
  /**
   * Guest-only status counts; nothing in this class checks that they add up to m_noOfGVM.
   */
  private int m_noOfGvmUpTargets;
  private int m_noOfGvmDownTargets;
  private int m_noOfGvmBlackoutTargets;
  private int m_noOfGvmAgentDownTargets;
  private int m_noOfGvmOtherStatusTargets;

  public void setNoOfOVMManagers(int number) {
    m_noOfOVMManagers = number;
  }

  public int getNoOfOVMManagers() {
    return m_noOfOVMManagers;
  }

  public void setNoOfZones(int number) {
    m_noOfZones = number;
  }

  public int getNoOfZones() {
    return m_noOfZones;
  }

  public void setNoOfVSP(int number) {
    m_noOfVSP = number;
  }

  public int getNoOfVSP() {
    return m_noOfVSP;
  }

  public void setNoOfVS(int number) {
    m_noOfVS = number;
  }

  public int getNoOfVS() {
    return m_noOfVS;
  }

  public void setNoOfGVM(int number) {
    m_noOfGVM = number;
  }

  public int getNoOfGVM() {
    return m_noOfGVM;
  }

  public void setNoOfUpTargets(int number) {
    m_noOfUpTargets = number;
  }

  public int getNoOfUpTargets() {
    return m_noOfUpTargets;
  }

  public void setNoOfDownTargets(int number) {
    m_noOfDownTargets = number;
  }

  public int getNoOfDownTargets() {
    return m_noOfDownTargets;
  }

  public void setNoOfBlackoutTargets(int number) {
    m_noOfBlackoutTargets = number;
  }

  public int getNoOfBlackoutTargets() {
    return m_noOfBlackoutTargets;
  }

  public void setNoOfAgentDownTargets(int number) {
    m_noOfAgentDownTargets = number;
  }

  public int getNoOfAgentDownTargets() {
    return m_noOfAgentDownTargets;
  }

  public void setNoOfOtherStatusTargets(int number) {
    m_noOfOtherStatusTargets = number;
  }

  public int getNoOfOtherStatusTargets() {
    return m_noOfOtherStatusTargets;
  }


  public void setTotalMemory(int value) {
    m_totalMemory = value;
  }

  public int getTotalMemory() {
    return m_totalMemory;
  }

  public void setMemoryUsed(int value) {
    m_memoryUsed = value;
  }

  public int getMemoryUsed() {
    return m_memoryUsed;
  }

  /**
   * Storage is held as an int and only scaled on read, so setTotalStorage(x) followed by
   * getTotalStorage() gives x/1024, not x.
   */
  public void setTotalStorage(int value)
  {
    m_totalStorage = value;
  }
  /**
   * The cast applies before the division, so the fraction survives: a stored 1536 reads as 1.5f,
   * where integer division would give 1.
   */
  public float getTotalStorage()
  {
    return (float) m_totalStorage/1024;
  }

  public void setStorageUsed(int value)
  {
    m_storageUsed = value;
  }
  public float getStorageUsed()
  {
    return (float) m_storageUsed/1024;
  }
  
  /**
   * Sums the type counts on each call; for example 1 manager, 2 zones, 3 pools, 4 servers and 10
   * guests give 20.
   */
  public int getNoOfTotalTargets() {
    return getNoOfOVMManagers() + getNoOfZones() + getNoOfVSP() + getNoOfVS() + getNoOfGVM();
  }

  public void setSsaZone(boolean m_ssaZone) {
    this.m_ssaZone = m_ssaZone;
  }

  public boolean isSsaZone() {
    return m_ssaZone;
  }
  
  public void setDescription(String description)
  {
    m_description=description;
  }

  public String getDescription()
  {
    return m_description;
  }

  public void setNoOfGvmUpTargets(int count_up) {
    m_noOfGvmUpTargets = count_up;  
  }

  public int getNoOfGvmUpTargets() {
    return m_noOfGvmUpTargets;
  }

  public void setNoOfGvmDownTargets(int count_down) {
    m_noOfGvmDownTargets = count_down;  
  }

  public int getNoOfGvmDownTargets() {
    return m_noOfGvmDownTargets;
  }

  public void setNoOfGvmBlackoutTargets(int count_bo) {
    m_noOfGvmBlackoutTargets = count_bo;  
  }

  public int getNoOfGvmBlackoutTargets() {
    return m_noOfGvmBlackoutTargets;
  }

  public void setNoOfGvmAgentDownTargets(int count_ad) {
    m_noOfGvmAgentDownTargets = count_ad;  
  }

  public int getNoOfGvmAgentDownTargets() {
    return m_noOfGvmAgentDownTargets;
  }

  public void setNoOfGvmOtherStatusTargets(int count_os) {
    m_noOfGvmOtherStatusTargets = count_os;  
   }

  public int getNoOfGvmOtherStatusTargets() {
    return m_noOfGvmOtherStatusTargets;
  }
}
