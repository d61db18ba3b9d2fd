package oracle.sysman.vt.olvintegrationcore.pojo.collections;

import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.guest.GuestVMConfig;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.guest.GuestVMConfigSoftware;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.guest.GuestVMDiskActivityList;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.guest.GuestVMDiskList;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.guest.GuestVMMemory;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.guest.GuestVMNetworkActivityList;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.guest.GuestVMVirtualNicsList;

/**
 * Per-guest-VM metric collection. Each method takes the VM id and may throw a communication
 * exception when the manager cannot be reached.
 */
public interface OLVGuestVMMetricsManager {
  /*
   * get Response
   */
  public String[][] getResponse(String vmName) throws EMOLVCommunicationServiceException;

  /*
   * get Guest Configuration
   */
  public GuestVMConfig getOlvGuestConfig(String vmName) throws EMOLVCommunicationServiceException;

  /*
   * get Guest Software Configuration
   */
  public GuestVMConfigSoftware getOlvGuestSWConfig(String vmName) throws EMOLVCommunicationServiceException;

  /*
   * get Guest Disk Configuration
   */
  public GuestVMDiskList getOlvGuestDiskConfig(String vmName) throws EMOLVCommunicationServiceException;

  /*
   * get Guest Virtual Nic list
   */
  public GuestVMVirtualNicsList getNetworkConfig(String vmName) throws EMOLVCommunicationServiceException;

  /*
   * get Guest State
   */
  public String[][] getState(String vmName) throws EMOLVCommunicationServiceException;

  /*
   * get CPU
   */
  public Double getCpu(String vmName) throws EMOLVCommunicationServiceException;

  /*
   * get Memory
   */
  public GuestVMMemory getMemory(String vmName) throws EMOLVCommunicationServiceException;

  /*
   * get NetworkActivity
   */
  public GuestVMNetworkActivityList getNetworkActivity(String vmName) throws EMOLVCommunicationServiceException;

  /*
   * get DiskActivity
   */
  public GuestVMDiskActivityList getDiskActivity(String vmName) throws EMOLVCommunicationServiceException;
}
