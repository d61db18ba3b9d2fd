/*
 * Client-side proxy for the ZoneManager API that forwards each zone operation to the remote "zone"
 * service through EMOVMIntegrationOMSUtil.invokeRemote. The reply is cast straight back in the
 * return statement. Lookup and create return an EMZone. Update, pool membership changes, delete
 * and the name-asset call return a generic OVMBean. The parameter-type array always mirrors the
 * Java signature, for example String plus List for the pool methods, so it must be kept in step
 * when a signature changes.
 */
package oracle.sysman.vt.ovm.integration.client;

import java.util.List;

import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.ZoneManager;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.serverpool.EMServerPool;
import oracle.sysman.vt.ovm.integration.beans.zone.EMZone;

public class ZoneManagerImpl implements ZoneManager
{
  public ZoneManagerImpl()
  {
  }

  /**
   * Sends the zone name and casts the reply to EMZone.
   */
  public EMZone getZoneByName(String zoneName) throws EMOVMCommunicationServiceException
  {
    return (EMZone)EMOVMIntegrationOMSUtil.invokeRemote("zone", "getZoneByName",
                                                        new Class[] { java.lang.String.class },
                                                        new Object[] { zoneName }, EMZone.class);
  }

  /**
   * The whole EMZone is sent as the argument. Only a generic OVMBean comes back, not the updated
   * zone.
   */
  public OVMBean updateZone(EMZone emZone) throws EMOVMCommunicationServiceException
  {
    return (OVMBean)EMOVMIntegrationOMSUtil.invokeRemote("zone", "updateZone", new Class[] { EMZone.class },
                                                         new Object[] { emZone }, OVMBean.class);
  }

  /**
   * Creation returns an EMZone rather than an OVMBean, as passed in the expected-class argument.
   */
  public EMZone createZone(EMZone emZone) throws EMOVMCommunicationServiceException
  {
    return (EMZone)EMOVMIntegrationOMSUtil.invokeRemote("zone", "createZone", new Class[] { EMZone.class },
                                                        new Object[] { emZone }, EMZone.class);
  }

  /**
   * The pool list is declared with the raw List.class type, so any generic type information is not
   * part of the call description.
   */
  public OVMBean addPoolToZone(String zoneUUID,
                               List<EMServerPool> emPools) throws EMOVMCommunicationServiceException
  {
    return (OVMBean)EMOVMIntegrationOMSUtil.invokeRemote("zone", "addPoolToZone",
                                                         new Class[] { java.lang.String.class, List.class },
                                                         new Object[] { zoneUUID, emPools }, OVMBean.class);
  }
  
  public OVMBean removePoolFromZone(String zoneUUID,
                               List<EMServerPool> emPools) throws EMOVMCommunicationServiceException
  {
    return (OVMBean)EMOVMIntegrationOMSUtil.invokeRemote("zone", "removePoolFromZone",
                                                         new Class[] { java.lang.String.class, List.class },
                                                         new Object[] { zoneUUID, emPools }, OVMBean.class);
  }
  
  /**
   * Deletion needs only the zone UUID and returns an OVMBean reply.
   */
  public OVMBean deleteZone(String zoneUUID)
          throws EMOVMCommunicationServiceException
  {
    return (OVMBean)EMOVMIntegrationOMSUtil.invokeRemote("zone", "deleteZone",
                                                         new Class[] { java.lang.String.class },
                                                         new Object[] { zoneUUID }, OVMBean.class);
  }
  

    /**
     * The arguments are sent in this order, name first and zone UUID second, matching the two
     * String types in the parameter-type array.
     */
    public OVMBean setEmNameAsset( java.lang.String emName, java.lang.String zoneUuid ) throws EMOVMCommunicationServiceException
    {
      return (OVMBean)EMOVMIntegrationOMSUtil.invokeRemote("zone", "setEmNameAsset",
                                                           new Class[] { java.lang.String.class, java.lang.String.class },
                                                           new Object[] { emName, zoneUuid }, OVMBean.class);
    }
}
