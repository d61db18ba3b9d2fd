/*
 * Declares the per-server collection contract. Every method takes a server identifier and returns
 * either a String table (response and state) or a typed result object from the server package
 * (basic, hardware and software configuration, load, NIC list, network activity). Every method can
 * throw EMOLVCommunicationServiceException, so callers can handle communication failures the same
 * way for every metric.
 */
package oracle.sysman.vt.olvintegrationcore.pojo.collections;

import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.server.ServerBasicConfiguration;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.server.ServerHWConfiguration;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.server.ServerLoad;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.server.ServerNetworkActivityList;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.server.ServerNicList;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.server.ServerSWConfiguration;

/**
 * The interface holds no state and every method takes the server identifier as a plain String, so
 * each call names its server explicitly. The String[][] returns use the same table type that the
 * manager-level getResponse fills as a single cell.
 */
public interface OLVServerMetricsManager {
  /*
  * get Response
  */
  public String[][] getResponse(String serverId) throws EMOLVCommunicationServiceException;

  /*
   * get Basic Configuration
   */
  public ServerBasicConfiguration getBasicConfig(String serverId) throws EMOLVCommunicationServiceException;

  /*
   * get Hardware Configuration
   */
  public ServerHWConfiguration getHWConfig(String serverId) throws EMOLVCommunicationServiceException;

  /*
   * get Software Configuration
   */
  public ServerSWConfiguration getSWConfig(String serverId) throws EMOLVCommunicationServiceException;

  /*
   * get Load
   */
  public ServerLoad getServerLoad(String serverId) throws EMOLVCommunicationServiceException;

  /*
   * get Node State
   */
  public String[][] getState(String serverId) throws EMOLVCommunicationServiceException;

  /*
   * get Server Nic list
   */
  public ServerNicList getServerNetworkConfig(String serverId) throws EMOLVCommunicationServiceException;

  /*
   * get NetworkActivity
   */
  public ServerNetworkActivityList getNetworkActivity(String serverId) throws EMOLVCommunicationServiceException;

}
