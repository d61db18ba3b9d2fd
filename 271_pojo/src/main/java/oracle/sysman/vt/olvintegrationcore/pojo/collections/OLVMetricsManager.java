package oracle.sysman.vt.olvintegrationcore.pojo.collections;

import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;

/**
 * Metric collection for the virtualization manager itself. Each method may throw a communication exception
 * when the manager cannot be reached.
 */
public interface OLVMetricsManager {
  /*
   * get Response
   */
  public String[][] getResponse() throws EMOLVCommunicationServiceException;

  /*
   * get Manager Configuration
   */
  public String[][] getManagerConfig() throws EMOLVCommunicationServiceException;

  /*
   * get Manager Version
   */
  public String[][] getManagerVersion() throws EMOLVCommunicationServiceException;
}
